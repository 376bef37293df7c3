/*
 * Click handler that reaches the activity through the MessageActionClickListener it holds and
 * calls deleteAllMessages on it.
 */
package com.example.izaodao_app.activity;

import android.view.View;

class DeleteAllMessagesClickListener implements View.OnClickListener {
    final MessageActionClickListener owner;

    DeleteAllMessagesClickListener(MessageActionClickListener messageActionClickListener) {
        owner = messageActionClickListener;
    }

    public void onClick(View v) {
        owner.activity.deleteAllMessages();
    }
}
