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
		ArrayList<ErrorAnswerObject> list = new ArrayList<ErrorAnswerObject>();
		try {
			JSONArray array = new JSONObject(json).getJSONArray("data");
			Gson gson = new Gson();
			for (int i = 0; i < array.length(); i++) {
				list.add(gson.fromJson(((JSONObject) array.get(i)).toString(),
						ErrorAnswerObject.class));
			}
		} catch (Exception e) {
			Log.e("Get_Error_Answers", "getErrorAnwerTitlesList");
		}
		return list;
	}

	/**
	 * 一节课的错题详情（data[]），无法解析时返回已解析的部分
	 */
	public static ArrayList<ErrorAnswerDetailObject> getErrorAnwersList(String json) {
		ArrayList<ErrorAnswerDetailObject> list = new ArrayList<ErrorAnswerDetailObject>();
		try {
			JSONArray array = new JSONObject(json).getJSONArray("data");
			Gson gson = new Gson();
			for (int i = 0; i < array.length(); i++) {
				list.add(gson.fromJson(((JSONObject) array.get(i)).toString(),
						ErrorAnswerDetailObject.class));
			}
		} catch (Exception e) {
			Log.e("Get_Error_Answers", "getErrorAnwersList");
		}
		return list;
	}
}
