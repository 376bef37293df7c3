/*
 * Handles a failed login request: it calls startLoadWork, logs the error, and posts message 1 with
 * a login-failed text.
 */
package com.example.izaodao_app.activity;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

/**
 * VOLLEY请求错误回调响应
 */
class LoginErrorListener implements Response.ErrorListener {

	/**
	 * 登陆页面
	 */
	final LoginActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	LoginErrorListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.startLoadWork();
		ILog.e(activity.getPageName(), error.getMessage());

		// obtainMessage(1, text) puts the text in obj, so LoginHandler passes it to
		// handleLoginResult just as it would a server result.
		Message msg = activity.loginHandler.obtainMessage(1, "登录失败!");
		activity.loginHandler.sendMessage(msg);
	}

}
