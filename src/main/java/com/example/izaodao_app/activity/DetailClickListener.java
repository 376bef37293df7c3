package com.example.izaodao_app.activity;

import android.view.View;

import com.example.izaodao_app.R;

class DetailClickListener implements View.OnClickListener {
    final MyMessageDetailActivity activity;

    DetailClickListener(MyMessageDetailActivity myMessageDetailActivity) {
        activity = myMessageDetailActivity;
    }

    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.mybackup_ImageButton:
                activity.exitPage();
                break;

            case R.id.mymessageDelet:
                activity.showDeleteDialog();
                break;

        }
    }
}
