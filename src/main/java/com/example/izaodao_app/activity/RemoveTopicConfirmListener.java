/*
 * Handles the confirm button of the remove dialog by reaching the wrong-answer review activity
 * through the click listener and calling removeQuestion, which asks the server to delete the question.
 */
package com.example.izaodao_app.activity;

import android.view.View;

class RemoveTopicConfirmListener implements View.OnClickListener {
	final ErrorReviewClickListener clickListener;

	RemoveTopicConfirmListener(ErrorReviewClickListener listener) {
		clickListener = listener;
	}

	@Override
	public void onClick(View view) {
		clickListener.activity.removeQuestion();
	}
}
