/*
 * Turns two message codes into dialog actions on its BaseActivity: 1000000 shows the loading
 * dialog, and 1000001 dismisses progressDialog if one exists; other codes are ignored.
 */
package com.example.izaodao_app.activity;

import android.os.Handler;
import android.os.Message;

class ActivityHandler extends Handler {
	final BaseActivity activity;

	ActivityHandler(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 显示加载对话框
		if (msg.what == activity.RESULT_BASE) {
			activity.showProgressDialog();
		}
		// 取消加载对话框
		else if (msg.what == activity.RESULT_BASE_ALT) {
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
		}
	}
}
