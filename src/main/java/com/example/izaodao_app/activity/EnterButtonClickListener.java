/*
 * Click handler that calls startLoadThreadOnce on the MainActivity passed in, once for each click
 * it receives.
 */
package com.example.izaodao_app.activity;

import android.view.View;

class EnterButtonClickListener implements View.OnClickListener {
   final MainActivity activity;

    EnterButtonClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void onClick(View v) {
        activity.startLoadThreadOnce();
    }
}
