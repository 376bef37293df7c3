/*
 * Handles the server reply to a feedback post. It re-enables the submit button and shows a
 * thank-you toast when VolleyTool.isSucess accepts the reply. Otherwise it shows a ConfirmDialog
 * whose retry button resends the kept content.
 */
package com.example.izaodao_app.activity.mymore;

import com.android.volley.Response;
import com.example.izaodao_app.dialog.ConfirmDialog;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.VolleyTool;

class FeedbackResponseListener implements Response.Listener<String>
{

	final MyMoreFeedbackActivity activity;
	final String content;
	FeedbackResponseListener(MyMoreFeedbackActivity activity, String content)
	{
		this.activity = activity;
		this.content = content;
	}

	public void handleResponse(String response)
	{
		ILog.print("URL_PERSION_FeedAdd  onResponse:" + response);
		activity.submitButton.setClickable(true);
		if (VolleyTool.getInstance(activity).isSucess(response))
		{
			ILog.tool(activity, "提交成功，谢谢您宝贵的意见！");
		}
		else
		{
			ConfirmDialog retry = ConfirmDialog.create(activity);
			retry.setTitle("提交失败，要不再试一次吧？");
			retry.setPositiveButton("残忍拒绝", new ConfirmCancelListener(this));
			retry.setNegativeButton("再试一次", new RetrySubmitListener(this));
			retry.show();
		}
		// Called on both outcomes, pairing with startCacheWork in submitFeedback.
		activity.startLoadWork();
	}

	@Override
	public void onResponse(String response)
	{
		handleResponse(response);
	}
}
