/*
 * Maps the "data" array of a reply to SenateAskTimeRecordObject items with Gson. The result is
 * returned and also kept in the public static mSenate_AskTime_recordList for other code. On
 * failure null is returned. The static field then holds either the previous list or a partly
 * filled new one, because it is replaced only after "data" is read.
 */
package com.example.izaodao_app.json;

import android.util.Log;

import com.example.izaodao_app.value.SenateAskTimeRecordObject;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取星级答题记录
 *
 */
public class GetSenateRecord
{

	public static ArrayList<SenateAskTimeRecordObject> mSenate_AskTime_recordList=null;
	private static JSONObject mJSONObject;
	private static JSONArray mJSONArray;
	/**
	 * 解析入口
	 * 
	 * @param json
	 *            要被解析的JSON文本
	 */
	public static ArrayList<SenateAskTimeRecordObject> getSenateRecordByResult(String json) {
		try {
			mJSONObject = new JSONObject(json);
			mJSONArray = mJSONObject.getJSONArray("data");
			mSenate_AskTime_recordList=new ArrayList<SenateAskTimeRecordObject>();
			Gson mGson=new Gson();
			for(int i=0;i<mJSONArray.length();i++){
				// Each element is cast to JSONObject, so one non-object element makes the whole
				// call return null.
				SenateAskTimeRecordObject mSenateAskTimeRecordObject=mGson.fromJson(((JSONObject) mJSONArray.get(i)).toString(),SenateAskTimeRecordObject.class);
				mSenate_AskTime_recordList.add(mSenateAskTimeRecordObject);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("Get_Senate_Record", "getSenateRecord");
			return null;
		}
		return mSenate_AskTime_recordList;
	}// end of resolve

}
