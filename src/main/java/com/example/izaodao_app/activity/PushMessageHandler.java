/*
 * Receives custom push messages from the Umeng SDK and posts each one to the application's main
 * looper as a PushMessageRunnable, so the storing and tracking work runs on the main thread.
 */
package com.example.izaodao_app.activity;

import android.content.Context;
import android.os.Handler;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

class PushMessageHandler extends UmengMessageHandler {
    final MyApplication application;

    PushMessageHandler(MyApplication myApplication) {
        application = myApplication;
    }

    public void dealWithCustomMessage(Context context, final UMessage uMessage) {
        new Handler(application.getMainLooper()).post(new PushMessageRunnable(this, context, uMessage));
    }
}
