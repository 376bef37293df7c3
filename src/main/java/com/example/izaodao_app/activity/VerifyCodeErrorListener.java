/*
 * Handles a failed send-code request on the recovery page. Both the send-code and submit buttons
 * are enabled again, startLoadWork is called, the error is logged and a network notice is shown.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

/**
 * VOLLEY请求错误回调响应
 */
class VerifyCodeErrorListener implements Response.ErrorListener {

	/**
	 * 找要密码页面
	 */
	final GetBackPassWordByPhoneActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	VerifyCodeErrorListener(GetBackPassWordByPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.sendCodeButton.setEnabled(true);
		activity.submitButton.setEnabled(true);
		activity.startLoadWork();
		ILog.e(activity.getPageName(), error.getMessage());
		// 错误信息
		ILog.tool(activity, "网络请求失败，请检查网络是否开启");
	}

}
