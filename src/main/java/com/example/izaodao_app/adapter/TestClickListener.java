/*
 * Click handler for a lesson's test entry; one instance serves all rows and reads the row position
 * from the clicked view's tag. Without a usable test id it does nothing. For a finished test it
 * offers a dialog to redo or review. Otherwise it logs an analytics event and opens DoAsksActivity
 * with the test id and lesson name.
 */
package com.example.izaodao_app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.izaodao_app.activity.DoAsksActivity;
import com.example.izaodao_app.api.AnalyticsEvent;
import com.example.izaodao_app.dialog.ConfirmDialog;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.Tool;
import com.umeng.analytics.MobclickAgent;

class TestClickListener implements View.OnClickListener {
	final ClassReviewAdapter owner;

	TestClickListener(ClassReviewAdapter owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		// The view's tag must hold an Integer position, or this cast fails.
		int position = (Integer) v.getTag();
		String test_id = this.owner.reviews.get(position).getTest();
		if (Tool.isStringEnable(test_id)) {
			String isTestDone = this.owner.reviews.get(position).getTest_done();
			// Only the trimmed value "yes" counts as done, so " yes " matches but "Yes" does not.
			if (Tool.isStringEnable(isTestDone) && isTestDone.trim().equals("yes")) {
				final ConfirmDialog confirm = ConfirmDialog.create(this.owner.context);
				confirm.setMessage("您要进行的操作是？");
				confirm.setNegativeButton("重做", new RedoConfirmListener(this, position, confirm));
				confirm.setPositiveButton("回顾", new ReviewClickListener(this, position, confirm));
				confirm.show();
			} else {
				MobclickAgent.onEvent(this.owner.context, AnalyticsEvent.reviewTest);
				Intent intent = new Intent(this.owner.context, DoAsksActivity.class);
				intent.putExtra("test", test_id);
				intent.putExtra("lessionName", this.owner.reviews.get(position).getName());
				this.owner.context.startActivity(intent);
				MyTransition.ComeIn((Activity)this.owner.context);
			}
		}
	}
}
