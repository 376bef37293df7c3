/*
 * Handles a failed check-code request on the password recovery page. It enables the send-code
 * button again, logs the error under the page name and shows a network failure notice.
 * CheckCodeResponseListener also calls it when a reply is not valid JSON.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

/**
 * VOLLEY请求错误回调响应
 */
class CheckCodeErrorListener implements Response.ErrorListener {

	/**
	 * 找要密码页面
	 */
	final GetBackPassWordByPhoneActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	CheckCodeErrorListener(GetBackPassWordByPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.sendCodeButton.setEnabled(true);
		ILog.e(activity.getPageName(), error.getMessage());
		// 错误信息
		ILog.tool(activity, "网络请求失败，请检查网络是否开启");
	}

}
