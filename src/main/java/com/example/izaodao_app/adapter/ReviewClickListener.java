/*
 * Positive-button handler of the redo-or-review dialog. It logs a review analytics event, opens
 * DoAskReviewActivity with type 3 from the adapter's context, and closes the dialog.
 */
package com.example.izaodao_app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.izaodao_app.activity.DoAskReviewActivity;
import com.example.izaodao_app.api.AnalyticsEvent;
import com.example.izaodao_app.dialog.ConfirmDialog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;
import com.umeng.analytics.MobclickAgent;

class ReviewClickListener implements View.OnClickListener {
	final TestClickListener owner;
	final int position;
	final ConfirmDialog confirm;

	ReviewClickListener(TestClickListener owner, int position, ConfirmDialog confirm) {
		this.owner = owner;
		this.position = position;
		this.confirm = confirm;
	}

	public void onClick(View v) {
		MobclickAgent.onEvent(this.owner.owner.context, AnalyticsEvent.reviewTestReview);
		Intent intent_review = new Intent(this.owner.owner.context, DoAskReviewActivity.class);
		// The test id goes through the static MyDB.MyTestId field rather than the intent, so it
		// must be set before startActivity runs.
		MyDB.MyTestId = this.owner.owner.reviews.get(this.position).getTest();
		intent_review.putExtra("type", 3);
		this.owner.owner.context.startActivity(intent_review);
		MyTransition.ComeIn((Activity)this.owner.owner.context);
		this.confirm.dismiss();
	}
}
