/*
 * Click listener that closes the activity held by the given ExitDialogListener through its exit
 * method.
 */
package com.example.izaodao_app.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final ExitDialogListener host;

	BackClickListener(ExitDialogListener host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// 退出
		host.activity.exit();
	}
}
