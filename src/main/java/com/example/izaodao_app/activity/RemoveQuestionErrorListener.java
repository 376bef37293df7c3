/*
 * On a failed delete request nothing is removed. It calls startLoadWork, logs the message under
 * the page name and shows a network failure notice.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

class RemoveQuestionErrorListener implements Response.ErrorListener {
	final DoAskReviewByErrorAnswerActivity errorReviewActivity;

	RemoveQuestionErrorListener(DoAskReviewByErrorAnswerActivity activity) {
		errorReviewActivity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		errorReviewActivity.startLoadWork();
		ILog.e(errorReviewActivity.getPageName(), arg0.getMessage());
		ILog.tool(errorReviewActivity, "网络请求失败，请检查网络是否开启");
	}
}
