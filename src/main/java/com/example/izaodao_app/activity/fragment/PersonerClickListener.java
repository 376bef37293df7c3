/*
 * Dispatches clicks on the personal-page rows by view id. Most rows open a screen with the ComeIn
 * transition. The account row opens login only when no one is signed in, and the update row checks
 * for updates only when the update notice is visible. Logout first asks for confirmation through a
 * ConfirmDialog whose confirm button runs ConfirmLogoutListener.
 */
package com.example.izaodao_app.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.example.izaodao_app.R;
import com.example.izaodao_app.activity.WebActivity;
import com.example.izaodao_app.activity.mymore.FeedbackActivity;
import com.example.izaodao_app.activity.mymore.MyMoreActivity;
import com.example.izaodao_app.activity.mymore.MyMoreFeedbackActivity;
import com.example.izaodao_app.activity.senate.SenateAskTimeActivity;
import com.example.izaodao_app.dialog.ConfirmDialog;
import com.example.izaodao_app.update.UpdateDialog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;

/**
 * PersonerFragment 点击事件监听
 */
class PersonerClickListener implements View.OnClickListener {
    final PersonerFragment fragment;

    PersonerClickListener(PersonerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_account:
                // Either an empty uid or the "please log in" label counts as not signed in, so the
                // row opens login; otherwise the click does nothing.
                if (MyDB.publicUid.equals("") || fragment.usernameText.getText().equals("请登录")) {
                    fragment.openLogin();
                }
                break;
            case R.id.layout_message:
                Intent intent = new Intent(fragment.getActivity(), SenateAskTimeActivity.class);
                fragment.startActivity(intent);
                MyTransition.ComeIn(fragment.getActivity());
                break;
            case R.id.layout_set:
                Intent intent2 = new Intent(fragment.getActivity(), MyMoreActivity.class);
                fragment.startActivity(intent2);
                MyTransition.ComeIn(fragment.getActivity());
                break;
            case R.id.layout_about:
                Intent information_intent = new Intent(fragment.getActivity(), WebActivity.class);
                // WebActivity receives the page address from MyDB.myDB_main_url and the title
                // "About us" as extras.
                information_intent.putExtra("url", MyDB.myDB_main_url);
                information_intent.putExtra("title", "关于我们");
                fragment.startActivity(information_intent);
                MyTransition.ComeIn(fragment.getActivity());
                break;
            case R.id.layout_wait_reply:
                Intent _question_intent = new Intent(fragment.getActivity(), MyMoreFeedbackActivity.class);
                fragment.startActivity(_question_intent);
                MyTransition.ComeIn(fragment.getActivity());
                break;
            case R.id.layout_feedback:
                Intent feedback_intent = new Intent(fragment.getActivity(), FeedbackActivity.class);
                fragment.startActivity(feedback_intent);
                MyTransition.ComeIn(fragment.getActivity());
                break;
            case R.id.layout_update:
                // The update check runs only while the update notice is shown; otherwise the click
                // is ignored.
                if (fragment.updateNotice.getVisibility() == View.VISIBLE) {
                    UpdateDialog.checkUpdate(fragment.getActivity());
                }
                break;
            case R.id.btn_logout:
                ConfirmDialog dialog = ConfirmDialog.create(fragment.getActivity());
                dialog.setMessage("确定退出登录吗？");
                // A null listener leaves the cancel button with no action of its own.
                dialog.setNegativeButton("取消", null);
                // The listener receives this object so that it can reach the fragment and log out.
                dialog.setPositiveButton("确定", new ConfirmLogoutListener(this));
                dialog.show();
                break;
            default:
                break;
        }
    }
}
