/*
 * Interprets registration replies by their integer "status". sendAuthCode turns status 1 to 4 into
 * a display message and falls back to the failure text for other values or parse errors.
 * sendRegister returns the status itself, or 2 when the reply cannot be read. Each call stores the
 * raw reply in the public static acceptData.
 */
package com.example.izaodao_app.json;

import android.util.Log;

import org.json.JSONObject;

/**
 * 解析验证码
 * 
 */
 public class RegisterJson {

	public static String TAG = "RegisterJson";

	public static String acceptData = null;
	/**
	 * 解析注册页面,请求获取验证码后的结果
	 * @param jsonData
	 * @return
	 */
	public static String sendAuthCode(String jsonData) {
		String result = "注册失败";
		try {
			acceptData = jsonData;
			mJSONObject = new JSONObject(acceptData);
			int	status = mJSONObject.getInt("status");
			if(status==1){
				result="成功";
			}else if(status==2){
				result="验证码错误";
			}else if(status==3){
				result="手机已注册";
			}else if(status==4){
				result="注册失败";
			}
		} catch (Exception e) {
			Log.e(TAG, "sendAuthCode");
		}
		return result;
	}
	/**
	 * 解析注册输入密码页面的请求结果
	 * @param jsonData
	 * @return
	 */
	public static int sendRegister(String jsonData) {

		try {
			acceptData = jsonData;
			mJSONObject = new JSONObject(acceptData);
			return mJSONObject.getInt("status");
		} catch (Exception e) {
			Log.e(TAG, "SendRegister");
			return 2;
		}

	}

	private static JSONObject mJSONObject;
}
