/*
 * Builds and shows a confirmation dialog whose confirm button is handled by a BackClickListener
 * given this object; the cancel button has no listener.
 */
package com.example.izaodao_app.activity;

import com.example.izaodao_app.dialog.ConfirmDialog;

/**
 * 主界面退出确认框
 */
class ExitDialogListener {
	final IZaodaoMainActivity activity;

	ExitDialogListener(IZaodaoMainActivity activity) {
		this.activity = activity;
	}

	/**
	 * 弹出是否退出的对话框
	 */
	void show() {
		ConfirmDialog d = ConfirmDialog.create(activity);
		d.setMessage("确定退出示例网校吗 ?");
		d.setPositiveButton("退 出", new BackClickListener(this));
		d.setNegativeButton("取 消", null);
		d.show();
	}
}
