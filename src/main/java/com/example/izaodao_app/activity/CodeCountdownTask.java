/*
 * Timer tick for the login code countdown: each run lowers the activity's secondsLeft by one and
 * sends message 3 to loginHandler.
 */
package com.example.izaodao_app.activity;

import java.util.TimerTask;

class CodeCountdownTask extends TimerTask {
    final LoginCodeListener owner;

    CodeCountdownTask(LoginCodeListener loginCodeListener) {
        owner = loginCodeListener;
    }

    public void run() {
        owner.activity.secondsLeft--;
        owner.activity.loginHandler.sendEmptyMessage(3);
    }
}
