/*
 * Handles the login reply. It calls startLoadWork, turns the raw reply into a result string with
 * SendLogin.sendLogin, and posts it as message 1, so LoginHandler passes it to handleLoginResult
 * on the handler's thread.
 */
package com.example.izaodao_app.activity;

import android.os.Message;

import com.android.volley.Response;
import com.example.izaodao_app.json.SendLogin;
import com.example.izaodao_app.util.ILog;

/**
 * VOLLEY请求回调Listener
 */
class LoginResponseListener implements Response.Listener<String> {
	
	/**
	 * 登陆页面
	 */
	final LoginActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	LoginResponseListener(LoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * 登录返回值处理
	 * 
	 * @param response
	 */
	public void handleLoginResponse(String response) {
		ILog.print("ConfigApi.URL_PERSION_UserLogin::" + response);
		activity.startLoadWork();
		String result = SendLogin.sendLogin(response);
		Message msg = activity.loginHandler.obtainMessage(1, result);
		activity.loginHandler.sendMessage(msg);
	}

	@Override
	public void onResponse(String response) {
		handleLoginResponse(response);
	}

}
