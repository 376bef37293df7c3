/*
 * Long-pressing a message row asks for confirmation before deleting that one message.
 */
package com.example.izaodao_app.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.example.izaodao_app.dialog.ConfirmDialog;

class MessageItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MyMessageActivity activity;

    MessageItemLongClickListener(MyMessageActivity myMessageActivity) {
        activity = myMessageActivity;
    }

    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
        ConfirmDialog dialog = ConfirmDialog.create(activity);
        dialog.setMessage("是否删除此消息?");
        // The flat position is converted to a group index of the ExpandableListView, and
        // DeleteMessageClickListener uses that index in MyDB.dbMessageList. The cast requires this
        // listener to be attached only to an ExpandableListView.
        dialog.setPositiveButton("删除", new DeleteMessageClickListener(this, ExpandableListView.getPackedPositionGroup(((ExpandableListView) adapterView).getExpandableListPosition(position))));
        dialog.setNegativeButton("取消", null);
        dialog.show();

        // Returning true marks the long press as consumed.
        return true;
    }
}
