package com.example.izaodao_app.activity;

import android.view.View;

class DeleteAllClickListener2 implements View.OnClickListener {
    final MessageActionClickListener owner;

    DeleteAllClickListener2(MessageActionClickListener messageActionClickListener) {
        owner = messageActionClickListener;
    }

    public void onClick(View paramView) {
        owner.activity.deleteAllMessages();
    }
}
