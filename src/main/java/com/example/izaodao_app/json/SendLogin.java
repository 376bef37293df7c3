/*
 * Interprets password-reset, phone-check and login replies. Each method returns a string that
 * callers compare with "y" for success or show as a message. Every call stores the raw reply in
 * the public static acceptData. A successful sendLogin also sets MyDB.publicUid from "data.uid".
 */
package com.example.izaodao_app.json;

import android.util.Log;

import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;

import org.json.JSONObject;

/**
 * 解析登陆
 * 
 */
 public class SendLogin {

	public static String acceptData = null;
	public static String SendPassWord(String jsonData){
		// Returns "y" when "is_update" is "y", otherwise the server's "message". A missing key or
		// bad JSON gives the fixed retry text.
		String result = "false";
		try {
			acceptData = jsonData;
			mJSONObject = new JSONObject(acceptData);
			String ret =mJSONObject.getString("is_update");
			if (ret.equals("y"))
				result = "y";
			else
				result = mJSONObject.getString("message");
		} catch (Exception e) {
			Log.e("Send_Login", "SendPassWord");
			result = "重置密码失败,请稍后再试!";
		}
		return result;
	}
	public static String SendPhone(String jsonData){
		// Only an "is_success" of exactly "y" gives "y". A missing key, any other value, or an
		// error gives "n".
		String result = "n";
		try {
			acceptData = jsonData;
			mJSONObject = new JSONObject(acceptData);
			if (mJSONObject.has("is_success")) {
				String ret =mJSONObject.getString("is_success");
				if (ret.equals("y"))
					result = "y";
				else
					result = "n";
			}
		} catch (Exception e) {
			Log.e("Send_Login", "SendPhone");
			result = "n";
		}
		return result;
	}

	public static String  sendLogin(String jsonData) {
		String result = "登录失败!";
		try {
			acceptData = jsonData;
			mJSONObject = new JSONObject(acceptData);
			// Success needs status true plus a "data.uid". Status true without them falls through
			// to the default failure text. When status is false, the server's "message" is
			// returned.
			if (mJSONObject.getBoolean("status")) {
				if (mJSONObject.has("data")) {
					mJSONObject = mJSONObject.getJSONObject("data");
					if (mJSONObject.has("uid")) {
						MyDB.publicUid = mJSONObject.getString("uid");
						return "y";
					}
				}
			}else if(!mJSONObject.getBoolean("status")){
				result=mJSONObject.getString("message");
				ILog.print("登录：："+result);
			}
		} catch (Exception e) {
			ILog.e("Send_Login", "sendLogin", e);
			result = "登陆异常";
		}
		return result;
	}

	private static JSONObject mJSONObject;
}
