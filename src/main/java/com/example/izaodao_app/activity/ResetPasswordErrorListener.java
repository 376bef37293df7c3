/*
 * Handles a failed password reset request. It logs the error, enables the confirm button again so
 * the user can resubmit, and calls startLoadWork; no notice is shown.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

/**
 * VOLLEY请求错误回调响应
 */
class ResetPasswordErrorListener implements Response.ErrorListener {

	/**
	 * 找要密码页面
	 */
	final GetBackPassWordByPhoneNextActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	ResetPasswordErrorListener(GetBackPassWordByPhoneNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ILog.e(activity.getPageName(), error.getMessage());
		activity.confirmButton.setEnabled(true);
		activity.startLoadWork();
	}

}
