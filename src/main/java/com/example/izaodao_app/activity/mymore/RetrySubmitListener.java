/*
 * Click listener for the dialog's retry button, which resends the captured content through
 * submitFeedback.
 */
package com.example.izaodao_app.activity.mymore;

import android.view.View;

class RetrySubmitListener implements View.OnClickListener
{

	final FeedbackResponseListener listener;
	RetrySubmitListener(FeedbackResponseListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onClick(View v)
	{
		listener.activity.submitFeedback(listener.content);
	}
}
