/*
 * Confirm action for deleting one message. It reads the id at the stored group position in the
 * static MyDB.dbMessageList, deletes it through the activity's messageDao, and sends message 1 to
 * deleteHandler.
 */
package com.example.izaodao_app.activity;

import android.view.View;

import com.example.izaodao_app.util.MyDB;

class DeleteMessageClickListener implements View.OnClickListener {
    final MessageItemLongClickListener owner;
    final int position;

    DeleteMessageClickListener(MessageItemLongClickListener messageItemLongClickListener, int position) {
        owner = messageItemLongClickListener;
        this.position = position;
    }

    public void onClick(View v) {

        String id = MyDB.dbMessageList.get(position).getId();

        int result = owner.activity.messageDao.deleteMessage(id);

        // A result of 0 means nothing was deleted, so the list is left untouched.
        if (result != 0) {
            owner.activity.deleteHandler.sendEmptyMessage(1);
        }

    }
}
