/*
 * Processes one custom push message. The feedback SDK first gets a chance to claim the message's
 * custom payload as a feedback reply. Only if it declines is the click tracked through UTrack and
 * the message's extra data inserted through MessageDatabaseHelper, so this path never stores a
 * message the feedback SDK has handled.
 */
package com.example.izaodao_app.activity;

import android.content.Context;

import com.example.izaodao_app.database.MessageDatabaseHelper;
import com.umeng.fb.push.FBMessage;
import com.umeng.fb.push.FeedbackPush;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

class PushMessageRunnable implements Runnable {
    final PushMessageHandler owner;
    final Context context;
    final UMessage uMessage;

    PushMessageRunnable(PushMessageHandler pushMessageHandler, Context context, UMessage uMessage) {
        this.owner = pushMessageHandler;
        this.context = context;
        this.uMessage = uMessage;
    }

    public void run() {
        if (!FeedbackPush.getInstance(context).dealFBMessage(new FBMessage(uMessage.custom))) {
            UTrack.getInstance(owner.application.getApplicationContext()).trackMsgClick(uMessage);
            new MessageDatabaseHelper(owner.application.getApplicationContext()).insertMessage(uMessage.extra);
        }
    }
}
