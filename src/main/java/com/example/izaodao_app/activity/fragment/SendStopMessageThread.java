/*
 * Posts a message carrying the fragment's refreshMessageId to its handler from a new thread, so
 * the handling itself runs on the handler's thread.
 */
package com.example.izaodao_app.activity.fragment;

import android.os.Message;

/**
 * 在子线程中通过BaseFragment的handler发送消息
 */
class SendStopMessageThread extends Thread {
    final BaseFragment fragment;

    SendStopMessageThread(BaseFragment fragmentReference) {
        this.fragment = fragmentReference;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = fragment.refreshMessageId;
        fragment.handler.sendMessage(message);
    }
}
