/*
 * Handles a failed wrong-answers request. It calls startLoadWork on the page, as the success path
 * also does, logs the error under the page name and shows a network failure notice.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

/**
 * VOLLEY请求错误回调响应
 */
class ErrorAnswersErrorListener implements Response.ErrorListener {

	/**
	 * 错题activity
	 */
	final ErrorAnswersActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	ErrorAnswersErrorListener(ErrorAnswersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.startLoadWork();
		ILog.e(activity.getPageName(), error.getMessage());
		// 错误信息
		ILog.tool(activity, "网络请求失败，请检查网络是否开启");
	}

}
