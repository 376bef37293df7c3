/*
 * Parses check-in replies and keeps the last reply text and its "ret" in static fields for
 * getResult. getClassRegister must run first on a reply: it stores the text and ret. getResult
 * then returns "msg" only when that ret was 0. getClassRegisterScore also overwrites the stored
 * text but not ret.
 */
package com.example.izaodao_app.json;

import com.example.izaodao_app.util.ILog;

import org.json.JSONObject;

/**
 * 解析注册服务器数据
 * 
 */
 public class GetClassRegister {

	private static JSONObject mJSONObject;
	private static String acceptData = null;
	private static int ret = -1;// 打卡结果

	public static int getClassRegister(String jsonData) {
		try {
			acceptData = jsonData;
			mJSONObject = new JSONObject(acceptData);
			// If parsing fails before this line, ret keeps its earlier value even though -1 is
			// returned.
			ret = mJSONObject.getInt("ret");
			return ret;

		} catch (Exception e) {
			ILog.e("GetClassRegister", "getClassRegister", e);

		}
		return -1;
	}
	public static String getClassRegisterScore(String jsonData){
		try{
			acceptData = jsonData;
			mJSONObject = new JSONObject(acceptData);
			mJSONObject=mJSONObject.getJSONObject("data");
			if(mJSONObject.has("score")){
				return mJSONObject.getString("score");
			}
		}catch (Exception e) {
			ILog.e("GetClassRegister", "getClassRegister", e);
		}
		// The text "0" is returned when "data" has no "score" or parsing fails.
		return "0";
	}
	/**
	 * 返回打卡错误提示
	 * 
	 * @return String
	 */
	public static String getResult() {
		try {
			mJSONObject = new JSONObject(acceptData);
			if (ret == 0) {// ret为0时返回错误信息
				return mJSONObject.getString("msg");
			}
		} catch (Exception e) {
			ILog.e("GetClassRegister", "getClassRegister", e);
			return null;
		}
		return null;
	}

}
