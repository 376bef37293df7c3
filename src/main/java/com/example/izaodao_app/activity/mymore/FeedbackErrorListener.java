/*
 * On a failed request it calls startLoadWork, logs the error under the page name, asks the user to
 * check the network and re-enables submit.
 */
package com.example.izaodao_app.activity.mymore;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

class FeedbackErrorListener implements Response.ErrorListener
{

	final MyMoreFeedbackActivity activity;
	FeedbackErrorListener(MyMoreFeedbackActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		activity.startLoadWork();
		ILog.e(activity.getPageName(), error.getMessage());
		ILog.tool(activity, "网络请求失败，请检查网络是否开启");
		activity.submitButton.setClickable(true);
	}
}
