/*
 * Parses a course reply held by the instance. Its "data" object holds "all_course", a flat array
 * of ClassReviewObject entries, and "period_course", an array of categories. getClassVideoUrl
 * fills the download list from "all_course" and records the category count. getIndexCount reports
 * that count, so it stays 0 until getClassVideoUrl has run. getClassByType reads one category,
 * whose courses sit under the string keys "0", "1", "2" and so on.
 */
package com.example.izaodao_app.json;

import android.util.Log;

import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.value.ClassReviewObject;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析课程JSON
 * 
 */
public class GetClassVideoUrl {

	private JSONObject mJSONObject;
	private JSONArray mJSONArray;
	private ClassReviewObject mMyClassReviewObject;
	private ArrayList<ClassReviewObject> myClassObjectDownloadList;
	private String acceptData = null;
	private int indexCount = 0;

	public GetClassVideoUrl(String jsonData) {
		// The download list is created once and reused. Each getClassVideoUrl call clears it and
		// returns the same instance, so references returned earlier see the new contents.
		myClassObjectDownloadList = new ArrayList<ClassReviewObject>();
		acceptData = jsonData;
	}
	/**
	 * 取出某一分类的课程
	 */
	public ArrayList<ClassReviewObject> getClassByType(int position) {
		ArrayList<ClassReviewObject> classNumberlist = new ArrayList<ClassReviewObject>();
		try {
			mJSONObject = new JSONObject(acceptData);
			mJSONObject = mJSONObject.getJSONObject("data");
			mJSONArray = mJSONObject.getJSONArray("period_course");// 分类
			// 获取某一分类
			mJSONObject = mJSONArray.getJSONObject(position);
			int count = 0;
			Gson mGson = new Gson();

			// Keys are probed in order from "0" until one is missing, so a gap ends the walk. With
			// keys "0", "1" and "3", only two courses are read.
			while (mJSONObject.has(count + "")) {
				JSONObject mJSONObjectt = mJSONObject.getJSONObject(count + "");
				mMyClassReviewObject = new ClassReviewObject();
				mMyClassReviewObject = mGson.fromJson(mJSONObjectt.toString(),
						ClassReviewObject.class);
				classNumberlist.add(mMyClassReviewObject);
				count++;
			}

		} catch (Exception e) {
			Log.e("getClassByType", "getClassByType");
		}
		return classNumberlist;
	}

	/**
	 * 得到网络的下载地址
	 * 
	 * @return
	 */
	public ArrayList<ClassReviewObject> getClassVideoUrl() {
		myClassObjectDownloadList.clear();
		try {
			mJSONObject = new JSONObject(acceptData);
			// "data" must exist, pass Tool.isStringEnable and not be the text "null" before it is
			// read as an object.
			if(mJSONObject.has("data")&&Tool.isStringEnable(mJSONObject.getString("data"))&&!mJSONObject.getString("data").equals("null")) {
				mJSONObject = mJSONObject.getJSONObject("data");
				if (mJSONObject.has("period_course")) {
					// The count changes only when "period_course" is present; otherwise the value
					// from an earlier call stays.
					indexCount = mJSONObject.getJSONArray("period_course").length();
				}
				if(mJSONObject.has("all_course")){
					if(Tool.isStringEnable(mJSONObject.getString("all_course"))&&!mJSONObject.getString("all_course").equals("null")){
						mJSONArray = mJSONObject.getJSONArray("all_course");
						Gson mGson=new Gson();
						for (int i = 0; i < mJSONArray.length(); i++) {
							// mJSONObject is reused for each element, because "data" is no longer
							// needed once "all_course" has been fetched.
							mJSONObject = mJSONArray.getJSONObject(i);
							mMyClassReviewObject = mGson.fromJson(mJSONObject.toString(), ClassReviewObject.class);
							myClassObjectDownloadList.add(mMyClassReviewObject);
						}
					}
				}

			}
		} catch (Exception e) {
			ILog.e("GetClassVideoUrl", "getClassVideoUrl", e);
		}
		return myClassObjectDownloadList;
	}

	public int getIndexCount() {
		ILog.print("分类总数：" + indexCount);
		return indexCount;
	}

}
