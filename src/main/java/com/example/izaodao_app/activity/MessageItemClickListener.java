/*
 * Opens a tapped message from the static MyDB.dbMessageList after first marking it read through
 * messageDao. A message with an activity URL is shown in WebActivity, with the URL handed over in
 * the static MyDB.WebUrl rather than in an intent extra.
 */
package com.example.izaodao_app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MyMessageActivity activity;

    MessageItemClickListener(MyMessageActivity myMessageActivity) {
        activity = myMessageActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.messageDao.markAsRead(MyDB.dbMessageList.get(position).getId());

        String url = MyDB.dbMessageList.get(position).getactivityUrl();

        // Without a URL, the detail page opens only if the message has content, and it receives
        // the list position under the "postion" key. A message with neither a URL nor content is
        // only marked read.
        if (TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(MyDB.dbMessageList.get(position).getcontent())) {
            } else {
                Intent detailIntent = new Intent(activity, MyMessageDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("postion", position);
                detailIntent.putExtras(bundle);
                activity.startActivity(detailIntent);
                MyTransition.ComeIn(activity);
            }
        } else {
            MyDB.WebUrl = url;
            Intent webIntent = new Intent(activity, WebActivity.class);
            activity.startActivity(webIntent);
            MyTransition.ComeIn(activity);
        }
    }
}
