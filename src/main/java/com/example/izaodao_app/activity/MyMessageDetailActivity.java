/*
 * Message detail screen that shows one entry of MyDB.dbMessageList, chosen by the index in the
 * intent extra "postion". The back and delete title buttons share DetailClickListener, and
 * showDeleteDialog offers a confirm dialog whose delete action goes to DetailDeleteClickListener.
 */
package com.example.izaodao_app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.dialog.ConfirmDialog;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.value.MessageObject;

/**
 * 消息详情
 */
public class MyMessageDetailActivity extends BaseActivity {
    /**
     * Index into MyDB.dbMessageList; it is only valid while that list keeps the order it had when
     * the list screen started this activity.
     */
    public int position;
    public MessageObject message;
    public TextView messageTitle;
    public TextView  messageContent;
    public ImageButton backButton;
    public ImageButton deleteButton;
    public TextView titleText;
    public void initViews()
    {
        backButton = (ImageButton)findViewById(R.id.ib_titleBack);
        deleteButton = (ImageButton) findViewById(R.id.ib_titleRight);
        titleText  = (TextView) findViewById(R.id.tv_title);

        messageTitle = (TextView)findViewById(R.id.tv_messageTitle);
        messageContent = (TextView) findViewById(R.id.tv_messageContent);


        // 返回和删除按钮共用一个点击监听
        backButton.setOnClickListener(new DetailClickListener(this));

        deleteButton.setOnClickListener(new DetailClickListener(this));

        deleteButton.setVisibility(View.VISIBLE);
        titleText.setText("消息");
        loadMessage();

    }

    public void loadMessage() {
        try {

            // A missing extra makes the unboxing throw, and an index out of range throws too. Both
            // are caught below, and the title and content views keep what the layout set.
            position = (Integer) getIntent().getSerializableExtra("postion");

            message = MyDB.dbMessageList.get(position);
            String title = message.gettitle();
            String content = message.getcontent();

            messageTitle.setText(title);
            messageContent.setText(content);

        } catch (Exception e) {
            ILog.e(getPageName(), "getContent()");
        }
    }

    public void  showDeleteDialog()
    {
        final ConfirmDialog deleteDialog = ConfirmDialog.create(this);
        deleteDialog.setMessage("是否删除此消息?");

        deleteDialog.setPositiveButton("删除", new DetailDeleteClickListener(this));
        // A null negative listener means "取消" only closes the dialog.
        deleteDialog.setNegativeButton("取消", null);
        deleteDialog.show();
    }
    /**
     * 离开页面
     */
    public void exitPage()
    {
        finish();
        MyTransition.ComeOut(MyMessageDetailActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message_detail);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Finishes here, and super.onKeyDown is still called afterwards.
            exitPage();
        }
        return super.onKeyDown(keyCode, event);
    }

}
