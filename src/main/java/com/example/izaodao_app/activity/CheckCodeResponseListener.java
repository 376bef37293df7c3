/*
 * Parses the reply to the check-code request. When the status field is the string true, it opens
 * the next recovery step with the phone number and code taken from the reply. Any other status
 * only shows a wrong-code notice. A reply that is not valid JSON is handed to
 * CheckCodeErrorListener as a VolleyError, which enables the send-code button again.
 */
package com.example.izaodao_app.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyTransition;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VOLLEY请求回调Listener
 */
class CheckCodeResponseListener implements Response.Listener<String> {
	/**
	 * 找要密码页面
	 */
	final GetBackPassWordByPhoneActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	CheckCodeResponseListener(GetBackPassWordByPhoneActivity activity) {
		this.activity = activity;
	}

	/**
	 * 验证码返回值处理
	 * 
	 * @param response
	 */
	public void handleCheckCodeResponse(String response) {
		ILog.print("ConfigApi.URL_PERSION_Check_yanzhengma::" + response);
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(response);
			if (jsonObject.getString("status").equals("true")) {
				// 验证码正确

				Intent intent = new Intent(activity, GetBackPassWordByPhoneNextActivity.class);
				// tel and code are read from the server reply, not from the input fields.
				intent.putExtra("tel", jsonObject.getString("tel"));
				intent.putExtra("code", jsonObject.getString("code"));
				activity.startActivity(intent);
				MyTransition.ComeIn(activity);
			} else {
				// 验证码错误
				ILog.makeText("验证码错误，请重新输入");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			new CheckCodeErrorListener(activity).onErrorResponse(new VolleyError(e));
		}

	}

	@Override
	public void onResponse(String response) {
		handleCheckCodeResponse(response);
	}

}
