/*
 * Handles the reply to the send-code request. When status is the string true, it sets
 * countdownSeconds to 60, relabels the send-code button and starts a countdown Timer. Otherwise,
 * it enables both buttons and shows the server's message. A reply that is not valid JSON goes to
 * VerifyCodeErrorListener.
 */
package com.example.izaodao_app.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.R;
import com.example.izaodao_app.util.ILog;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VOLLEY请求回调Listener
 */
class VerifyCodeResponseListener implements Response.Listener<String> {
	/**
	 * 找要密码页面
	 */
	final GetBackPassWordByPhoneActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	VerifyCodeResponseListener(GetBackPassWordByPhoneActivity activity) {
		this.activity = activity;
	}

	/**
	 * 验证码返回值处理
	 * 
	 * @param response
	 */
	public void handleSendCodeResponse(String response) {
		ILog.print("ConfigApi.URL_PERSION_Get_yanzhengma::" + response);
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(response);

			if (jsonObject.getString("status").equals("true")) {
				activity.countdownSeconds = 60;
				activity.sendCodeButton.setText(activity.countdownSeconds + "秒后再获取");
				activity.sendCodeButton.setBackgroundColor(activity.getColorById(R.color.main_color));

				try {
					activity.timer = new Timer();
					// The task gets this listener so that it can reach the page through
					// listener.activity. schedule(task, 1000, 1000) runs the first tick after one
					// second and then one every second, so the label reaches 0 about 60 seconds
					// later.
					activity.timerTask = new CountdownTask(this);
					activity.timer.schedule(activity.timerTask, 1000, 1000);
				} catch (Exception e) {
					Log.e(activity.getPageName(), "startTask");
				}
			} else {
				activity.sendCodeButton.setEnabled(true);
				activity.submitButton.setEnabled(true);
				ILog.tool(activity, jsonObject.getString("message") + "，请重试");
			}

		} catch (JSONException e) {
			e.printStackTrace();
			new VerifyCodeErrorListener(activity).onErrorResponse(new VolleyError(e));
		}
		// Runs on every path, including after the JSON error case, where VerifyCodeErrorListener
		// has already called it.
		activity.startLoadWork();
	}

	@Override
	public void onResponse(String response) {
		handleSendCodeResponse(response);
	}
}
