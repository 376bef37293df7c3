/*
 * Handles the title-bar buttons of the message list. Back returns through exitToMain. The clear
 * button opens a ConfirmDialog asking whether to delete every message.
 */
package com.example.izaodao_app.activity;

import android.view.View;

import com.example.izaodao_app.R;
import com.example.izaodao_app.dialog.ConfirmDialog;

class MessageActionClickListener implements View.OnClickListener {
    final MyMessageActivity activity;

    MessageActionClickListener(MyMessageActivity myMessageActivity) {
        activity = myMessageActivity;
    }

    public void onClick(View v) {

        switch (v.getId()) {
            // 如果选中的是返回按钮
            case R.id.ib_back:
                activity.exitToMain();
                break;

            // 如果选中的是清除按钮
            case R.id.ib_right:

                ConfirmDialog dialog = ConfirmDialog.create(activity);
                dialog.setMessage("是否删除全部消息?");
                // Only the positive button acts, through DeleteAllMessagesClickListener, which is
                // given this listener. Cancel passes a null listener.
                dialog.setPositiveButton("删除", new DeleteAllMessagesClickListener(this));
                dialog.setNegativeButton("取消", null);
                dialog.show();

                break;
        }

    }

}
