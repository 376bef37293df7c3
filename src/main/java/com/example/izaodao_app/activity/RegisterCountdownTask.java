/*
 * Timer tick for the registration countdown: each run lowers RegisterActivity.countdown by one and
 * sends message 3 to registerHandler from the Timer's own thread.
 */
package com.example.izaodao_app.activity;

import java.util.TimerTask;

class RegisterCountdownTask extends TimerTask {
    final RegisterCodeListener owner;

    RegisterCountdownTask(RegisterCodeListener registerCodeListener) {
        owner = registerCodeListener;
    }

    public void run() {
        owner.activity.countdown--;
        owner.activity.registerHandler.sendEmptyMessage(3);
    }
}
