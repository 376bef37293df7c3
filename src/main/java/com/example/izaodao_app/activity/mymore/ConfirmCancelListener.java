/*
 * Click listener for the decline button of the failed-submit dialog, holding the response listener
 * that made it.
 */
package com.example.izaodao_app.activity.mymore;

import android.view.View;

class ConfirmCancelListener implements View.OnClickListener
{

	final FeedbackResponseListener listener;
	ConfirmCancelListener(FeedbackResponseListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onClick(View v)
	{
	}
}
