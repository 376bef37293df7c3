/*
 * Runs the splash exit for MainActivity. When msg.what equals activity.enterMainMessage, it opens
 * IZaodaoMainActivity with custom enter and exit animations and then finishes the splash, so back
 * does not return to it.
 */
package com.example.izaodao_app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.izaodao_app.R;

class SplashHandler extends Handler {
    final MainActivity activity;

    SplashHandler(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == activity.enterMainMessage) {
            Intent mainIntent = new Intent(activity, IZaodaoMainActivity.class);
            activity.startActivity(mainIntent);
            // The transition is set right after startActivity so that it applies to this launch.
            activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            activity.finish();
        }
    }
}
