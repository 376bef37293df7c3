/*
 * Deletes the message shown on the detail page by its id through a new MessageDatabaseHelper. A
 * result of 0 is treated as failure and reported with a toast, while any other result closes the
 * page through exitPage.
 */
package com.example.izaodao_app.activity;

import android.view.View;

import com.example.izaodao_app.database.MessageDatabaseHelper;
import com.example.izaodao_app.util.MyToast;

class DetailDeleteClickListener implements View.OnClickListener {
    final MyMessageDetailActivity activity;

    DetailDeleteClickListener(MyMessageDetailActivity myMessageDetailActivity) {
        activity = myMessageDetailActivity;
    }

    public void onClick(View v) {
        int result = new MessageDatabaseHelper(activity).deleteMessage(activity.message.getId());
        if (result == 0) {
            MyToast.ShowToast(activity, "删除失败！");
        } else {
            activity.exitPage();
        }
    }
}
