/*
 * Ends the splash from a background thread. It sets hasStarted, which makes DecideTimeThread
 * return, and then sends enterMainMessage to the activity's handler.
 */
package com.example.izaodao_app.activity;

import android.os.Message;

class SplashThread extends Thread {
    final MainActivity activity;

    SplashThread(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void run() {
        activity.hasStarted = true;
        Message msg = new Message();
        msg.what = activity.enterMainMessage;
        activity.handler.sendMessage(msg);
    }
}
