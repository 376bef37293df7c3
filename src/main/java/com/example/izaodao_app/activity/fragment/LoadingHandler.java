/*
 * Shows or hides the shared loading dialog on the main thread in answer to the fragment's two
 * message ids.
 */
package com.example.izaodao_app.activity.fragment;

import android.os.Handler;
import android.os.Message;

import com.example.izaodao_app.dialog.LoadingDialog;

/**
 * 显示网络请求时圆形的进度条
 */
class LoadingHandler extends Handler {
    final BaseFragment fragment;

    LoadingHandler(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // The dialog is created on first use and reused, so repeated show messages never stack
        // dialogs.
        if (msg.what == fragment.taskMessageId) { // 显示加载框
            if (fragment.progressDialog == null) {
                fragment.progressDialog = LoadingDialog.create(fragment.getActivity());
            }
            fragment.progressDialog.show();
        } else if (msg.what == fragment.refreshMessageId) { // 关闭加载框
            // A hide message that arrives before any show is ignored.
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        }
    }
}
