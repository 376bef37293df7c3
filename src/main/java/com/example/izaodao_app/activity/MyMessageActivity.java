/*
 * Message list screen backed by a local message table. refreshMessages reloads the rows into
 * MyDB.dbMessageList through MessageDatabaseHelper, builds a new expandable adapter over that
 * static list, and toggles the empty-state view. It runs both from onCreate, via initViews, and
 * from onResume. deleteAllMessages removes every row by id and, only if all deletions succeed,
 * posts message 1 to MessageDeleteHandler. Leaving the page returns to IZaodaoMainActivity,
 * starting it first if it is not alive.
 */
package com.example.izaodao_app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.adapter.MessageExpandableAdapter;
import com.example.izaodao_app.database.MessageDatabaseHelper;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyToast;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.PinnedHeaderExpandableListView;
import com.example.izaodao_app.value.MessageObject;

/**
 * 消息列表
 */
public class MyMessageActivity extends BaseActivity {

    private LinearLayout emptyView;
    private PinnedHeaderExpandableListView messageList;
    private MessageExpandableAdapter messageAdapter;
    MessageDatabaseHelper messageDao;


    public final int mode = 1;

    public void initViews() {
        ImageButton backButton = (ImageButton) findViewById(R.id.ib_back);
        ImageButton rightButton = (ImageButton) findViewById(R.id.ib_right);

        TextView titleText = (TextView) findViewById(R.id.tv_backTitle);

        messageList = (PinnedHeaderExpandableListView) findViewById(R.id.messageList);

        messageList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        emptyView = (LinearLayout) findViewById(R.id.emptyLayout);


        // The back and right title buttons each get their own MessageActionClickListener built
        // with this activity.
        rightButton.setOnClickListener(new MessageActionClickListener(this));

        titleText.setText("消息");


        backButton.setOnClickListener(new MessageActionClickListener(this));

        refreshMessages();

    }

    public void refreshMessages() {
        startCacheWork();
        // A new helper is made on each refresh; messageDao is used later by deleteAllMessages, so
        // a refresh must run before any delete.
        messageDao = new MessageDatabaseHelper(getApplicationContext());
        messageDao.loadMessages();

        messageAdapter = new MessageExpandableAdapter(MyDB.dbMessageList, MyMessageActivity.this);
        //加载适配器
        messageList.setAdapter(messageAdapter);
        messageList.setGroupIndicator(null);
        startLoadWork();
        // The click listeners are only set when there is at least one message; an empty list shows
        // emptyView instead.
        if (MyDB.dbMessageList != null && MyDB.dbMessageList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            for (MessageObject messageObject : MyDB.dbMessageList) {
                // 标题为“清理消息”时清空全部消息后重新加载
                if (messageObject.gettitle().equals("清理消息")) {
                    messageDao.clearMessages();

                    refreshMessages();
                    return;
                }

            }

            ////////////加载监听器///////////////


            //点击
            messageList.setOnItemClickListener(new MessageItemClickListener(this));

            //长按
            messageList.setOnItemLongClickListener(new MessageItemLongClickListener(this));
            ///////////////加载监听事件结束/////////////////
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("HandlerLeak")
    Handler deleteHandler = new MessageDeleteHandler(this);

    public void deleteAllMessages() {
        if (MyDB.dbMessageList != null && MyDB.dbMessageList.size() > 0) {

            for (MessageObject messageObject : MyDB.dbMessageList) {
                String messageID = messageObject.getId();
                // A delete that affects 0 rows stops the loop with a toast, and the handler is not
                // notified. Rows already deleted stay deleted.
                if (messageDao.deleteMessage(messageID) == 0) {
                    MyToast.ShowToast(MyMessageActivity.this, "删除失败！");
                    return;
                }

            }
            deleteHandler.sendEmptyMessage(1);
        }
    }


    /**
     * 注销布局
     */
    public void exitToMain() {
        // If the main screen still exists, finishing is enough to get back to it; otherwise it is
        // started before the transition.
        if (IZaodaoMainActivity.isMainAlive) {

            finish();
            MyTransition.ComeOut(MyMessageActivity.this);
        } else {
            finish();
            Intent intent = new Intent(MyMessageActivity.this,
                    IZaodaoMainActivity.class);
            startActivity(intent);
            MyTransition.ComeOut(MyMessageActivity.this);

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);

        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitToMain();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onResume()
    {
       super.onResume();
        refreshMessages();
    }
}
