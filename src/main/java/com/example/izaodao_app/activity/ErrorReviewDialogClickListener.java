/*
 * Handles the button of the all-removed dialog by reaching the review activity through the delete
 * listener and calling exitActivity.
 */
package com.example.izaodao_app.activity;

import android.view.View;

class ErrorReviewDialogClickListener implements View.OnClickListener {
	final RemoveQuestionResponseListener deleteListener;

	ErrorReviewDialogClickListener(RemoveQuestionResponseListener listener) {
		deleteListener = listener;
	}

	@Override
	public void onClick(View view) {
		deleteListener.errorReviewActivity.exitActivity();
	}
}
