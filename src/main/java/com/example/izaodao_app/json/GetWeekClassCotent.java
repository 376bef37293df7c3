/*
 * Parses two schedule replies, each used only when "ret" is 1. getMonthClassCotent returns the
 * first string of each inner array under "data". getWeekClassCotent maps the objects in
 * "data.weeklist" to ClassWeekListObject. Both share the static mJSONObject as scratch space. Only
 * JSONException is caught; other runtime exceptions reach the caller.
 */
package com.example.izaodao_app.json;

import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.value.ClassWeekListObject;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析月班级
 * 
 */
public class GetWeekClassCotent {

	private static JSONObject mJSONObject;

	/**
	 * 获取月节数
	 * 
	 * @param json
	 * @return
	 */
	public static String[] getMonthClassCotent(String json) {
		// null is returned for null input, a ret other than 1, or a "data" value failing the
		// checks. An error partway through returns the partly filled array.
		String[] temp = null;
		try {
			if (json == null) {
				mJSONObject = null;
			} else {
				mJSONObject = new JSONObject(json);
				if (1 == mJSONObject.getInt("ret")) {
					String markStr = mJSONObject.getString("data");
					if (Tool.isStringEnable(markStr)
							&& !markStr.equals("null")) {
						JSONArray markObject = mJSONObject
								.getJSONArray("data");
						temp = new String[markObject.length()];
						for (int i = 0; i < markObject.length(); i++) {
							// For data [["3","x"],["5"]] the result is {"3","5"}. An empty inner
							// array throws, leaving that slot and all later slots null.
							temp[i] = (markObject.getJSONArray(i)).getString(0);
							
						}
					}
				}

			}
		} catch (JSONException e) {

			ILog.e("Json--->GetWeekClassCotent", "获取整个月班级信息失败", e);
		}
		return temp;
	}

	/**
	 * 获取星期节数
	 * 
	 * @param json
	 * @return
	 */
	public static List<ClassWeekListObject> getWeekClassCotent(String json) {
		// ret stays -1 when the key is missing, so such replies yield an empty list rather than an
		// exception.
		int ret=-1;
		List<ClassWeekListObject> mClassWeekListObject = new ArrayList<ClassWeekListObject>();
		try {
			if (json == null) {
				mJSONObject = null;
			} else {
				mJSONObject = new JSONObject(json);
				if((mJSONObject!=null&&mJSONObject.has("ret"))){
					ret=mJSONObject.getInt("ret");
				}
				if (1 ==ret) {
					// "data" must be an object here. A missing or non-object value throws, and the
					// list is returned empty.
					mJSONObject=mJSONObject.getJSONObject("data");
					if(mJSONObject.has("weeklist"))
					{
						JSONArray markObject = mJSONObject
								.getJSONArray("weeklist");
						if (markObject != null) {
							Gson mg=new Gson();
							for (int i = 0; i < markObject.length(); i++) {
								
								mJSONObject = markObject.getJSONObject(i);
								if (mJSONObject != null) {
									mClassWeekListObject.add(mg.fromJson(mJSONObject.toString(), ClassWeekListObject.class));
								}
							}
						}
					}
				}
				
			}
		} catch (JSONException e) {
			ILog.e("Json--->GetWeekClassCotent", "获取整个星期班级信息失败", e);
		}
		return mClassWeekListObject;
	}
}
