package com.example.izaodao_app.activity;

import android.os.Message;

class SplashThread extends Thread {
    final MainActivity activity;

    SplashThread(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void run() {
        activity.hasStarted = true;
        Message localMessage = new Message();
        localMessage.what = activity.currentPage;
        activity.handler.sendMessage(localMessage);
    }
}
