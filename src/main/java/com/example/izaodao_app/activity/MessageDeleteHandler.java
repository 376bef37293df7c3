/*
 * Handles message-list deletion results by message.what. Code 1 shows a success toast and reloads
 * the list through refreshMessages; any other code is passed to the base Handler without action.
 */
package com.example.izaodao_app.activity;

import android.os.Handler;
import android.os.Message;

import com.example.izaodao_app.util.MyToast;

class MessageDeleteHandler extends Handler {
    final MyMessageActivity activity;

    MessageDeleteHandler(MyMessageActivity myMessageActivity) {
        activity = myMessageActivity;
    }

    public void handleMessage(Message message) {

        switch (message.what) {
            case 1:
                MyToast.ShowToast(activity, "删除成功!");
                activity.refreshMessages();
                break;
        }
        super.handleMessage(message);
    }
}
