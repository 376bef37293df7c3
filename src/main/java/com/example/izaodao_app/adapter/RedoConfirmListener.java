/*
 * Negative-button handler of the redo-or-review dialog. Through the TestClickListener's
 * ClassReviewAdapter, it submits the redo request for the review at the stored position. It then
 * logs a redo analytics event and closes the dialog.
 */
package com.example.izaodao_app.adapter;

import android.view.View;

import com.example.izaodao_app.api.AnalyticsEvent;
import com.example.izaodao_app.dialog.ConfirmDialog;
import com.umeng.analytics.MobclickAgent;

class RedoConfirmListener implements View.OnClickListener {
	final TestClickListener owner;
	final int position;
	final ConfirmDialog confirm;

	RedoConfirmListener(TestClickListener owner, int position, ConfirmDialog confirm) {
		this.owner = owner;
		this.position = position;
		this.confirm = confirm;
	}

	public void onClick(View v) {
		this.owner.owner.submitTestRequest(this.owner.owner.reviews.get(this.position));
		MobclickAgent.onEvent(this.owner.owner.context, AnalyticsEvent.redoTest);
		this.confirm.dismiss();
	}
}
