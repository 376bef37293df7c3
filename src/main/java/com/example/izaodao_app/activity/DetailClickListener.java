/*
 * Routes clicks on the message detail page's title bar. The back button leaves through exitPage,
 * the right-hand button opens the delete confirmation through showDeleteDialog, and any other view
 * id is ignored.
 */
package com.example.izaodao_app.activity;

import android.view.View;

import com.example.izaodao_app.R;

class DetailClickListener implements View.OnClickListener {
    final MyMessageDetailActivity activity;

    DetailClickListener(MyMessageDetailActivity myMessageDetailActivity) {
        activity = myMessageDetailActivity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_titleBack:
                activity.exitPage();
                break;

            case R.id.ib_titleRight:
                activity.showDeleteDialog();
                break;

        }
    }
}
