/*
 * Runs the logout on the fragment held by the given PersonerClickListener when the confirm button
 * of the logout dialog is pressed.
 */
package com.example.izaodao_app.activity.fragment;

import android.view.View;

/**
 * 确认退出登录的监听
 */
class ConfirmLogoutListener implements View.OnClickListener {
    final PersonerClickListener clickListener;

    ConfirmLogoutListener(PersonerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        clickListener.fragment.logout();
    }
}
