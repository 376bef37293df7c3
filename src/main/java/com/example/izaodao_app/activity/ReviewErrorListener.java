/*
 * On a failed question request, logs the error message under the page name, calls startLoadWork
 * and shows a network failure notice.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

class ReviewErrorListener implements Response.ErrorListener {
	final DoAskReviewActivity doAskReviewActivity;

	ReviewErrorListener(DoAskReviewActivity activity) {
		doAskReviewActivity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		ILog.e(doAskReviewActivity.getPageName(), arg0.getMessage());
		doAskReviewActivity.startLoadWork();
		ILog.tool(doAskReviewActivity, "网络请求失败，请检查网络是否开启");
	}
}
