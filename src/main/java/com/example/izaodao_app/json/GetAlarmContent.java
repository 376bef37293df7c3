/*
 * Turns a server JSON array into AlarmObject instances: only the first element is read, and its
 * "list" array is mapped element by element with Gson. An empty list is returned when the array is
 * empty or the first element has no usable "list". Any parse failure returns null instead.
 */
package com.example.izaodao_app.json;

import android.util.Log;

import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.value.AlarmObject;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析闹钟服务器数据
 * 
 */
 public class GetAlarmContent {

	public static List<AlarmObject> getAlarmJson(String json) {
		List<AlarmObject> alarmObjectList = new ArrayList<AlarmObject>();
		AlarmObject ao = null;
		try {
			JSONArray jsonArray = new JSONArray(json);
			if (jsonArray != null && jsonArray.length() > 0) {// 类型标识符
				JSONObject object = jsonArray.getJSONObject(0);
				if (object == null) {
					return alarmObjectList;
				}
				// "list" must exist, pass Tool.isStringEnable and not be the text "null" before it
				// is read as an array.
				if (object.has("list") && Tool.isStringEnable(object.getString("list")) && !object.getString("list").trim().equals("null")) {
					jsonArray = object.getJSONArray("list");
					if (jsonArray != null && jsonArray.length() > 0) {
						Gson mGson = new Gson();
						for (int i = 0; i < jsonArray.length(); i++) {
							object = (JSONObject) jsonArray.get(i);

							ao = mGson.fromJson(object.toString(),AlarmObject.class);
							
							alarmObjectList.add(ao);
						}
					}
				}
			}

		} catch (Exception e) {
			Log.e("getAlarmContent", "getAlarmJson");
			// Callers must tell null (parse failure) apart from an empty list (no alarms).
			alarmObjectList = null;
			e.printStackTrace();
		}
		return alarmObjectList;
	}
}
