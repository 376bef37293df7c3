/*
 * Parses error-book responses. Both public methods delegate to getDataList, which converts each
 * object in the "data" array into the requested class with Gson.
 */
package com.example.izaodao_app.json;

import android.util.Log;

import com.example.izaodao_app.value.ErrorAnswerDetailObject;
import com.example.izaodao_app.value.ErrorAnswerObject;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取错题本
 */
public class GetErrorAnswers {

	/**
	 * 错题本的课程列表（data[]），无法解析时返回已解析的部分
	 */
	public static ArrayList<ErrorAnswerObject> getErrorAnwerTitlesList(String json) {
		return getDataList(json, ErrorAnswerObject.class, "getErrorAnwerTitlesList");
	}

	/**
	 * 一节课的错题详情（data[]），无法解析时返回已解析的部分
	 */
	public static ArrayList<ErrorAnswerDetailObject> getErrorAnwersList(String json) {
		return getDataList(json, ErrorAnswerDetailObject.class, "getErrorAnwersList");
	}

	/**
	 * 把data[]的每一项转为type
	 */
	private static <T> ArrayList<T> getDataList(String json, Class<T> type, String method) {
		// The list is created before parsing, so a failure still returns a non-null list. It holds
		// the elements parsed before the error, or none.
		ArrayList<T> list = new ArrayList<T>();
		try {
			JSONArray array = new JSONObject(json).getJSONArray("data");
			Gson gson = new Gson();
			for (int i = 0; i < array.length(); i++) {
				list.add(gson.fromJson(((JSONObject) array.get(i)).toString(), type));
			}
		} catch (Exception e) {
			// The caller's method name is passed in so the log tells the two callers apart.
			Log.e("Get_Error_Answers", method);
		}
		return list;
	}
}
