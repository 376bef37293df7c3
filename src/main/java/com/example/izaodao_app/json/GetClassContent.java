/*
 * Parses a class-list reply held by the instance. A "ret" of 0 means no data; otherwise "data" is
 * an array of ClassObject entries mapped with Gson. getMyclassLsit only returns the list.
 * getMyclassString returns a status code and also publishes the result into the static
 * IZaodaoMainActivity.classList. Both methods rebuild MyClassObjectList and overwrite the shared
 * parse fields, so each call replaces what the previous one left.
 */
package com.example.izaodao_app.json;

import android.util.Log;

import com.example.izaodao_app.activity.IZaodaoMainActivity;
import com.example.izaodao_app.value.ClassObject;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析班级数据
 * 
 */
public class GetClassContent {

	private String TAG = "GetClassContent";
	private JSONObject mJSONObject;
	private JSONArray mJSONArray;
	private ClassObject mMyClassObject;
	private ArrayList<ClassObject> MyClassObjectList;
	private String acceptData = null;

	public GetClassContent(String jsonData) {
		super();
		// The raw reply is kept and parsed again on every call.
		acceptData = jsonData;
	}
	/**
	 * 得到班级列表
	 * @return
	 */
	public ArrayList<ClassObject> getMyclassLsit() {
		MyClassObjectList = new ArrayList<ClassObject>();
		try {
			if (acceptData != null) {
				mJSONObject = new JSONObject(acceptData);
				// A ret of 0 ends early with an empty list. A missing "ret" throws, is logged, and
				// also yields the empty list.
				if (mJSONObject.getInt("ret") == 0) {
					return MyClassObjectList;
				}
				mJSONArray = mJSONObject.getJSONArray("data");
				if (mJSONArray != null && mJSONArray.length() > 0) {
					Gson mGson=new Gson();
					for (int i = 0; i < mJSONArray.length(); i++) {
						mMyClassObject = new ClassObject();
						
						mMyClassObject=mGson.fromJson(mJSONArray.getJSONObject(i).toString(), ClassObject.class);
					
						MyClassObjectList.add(mMyClassObject);
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG + "Json--->Exception", "获取班级信息失败");
			e.printStackTrace();
		}
		// If a failure happens partway through the array, the entries already added are still
		// returned.
		return MyClassObjectList;
	}
	/**
	 * 得到班级列表
	 * @return  1:数据为空 2：解析数据成功
	 */
	public int getMyclassString() {
		try {
			if (acceptData != null) {
				mJSONObject = new JSONObject(acceptData);
				// Besides the documented 1 and 2, the method returns 0 when ret is 0 or any
				// exception occurs. It returns 1 when "data" is an empty array, clearing
				// classList, and 2 after a successful parse.
				if (mJSONObject.getInt("ret") == 0) {
					return 0;
				}
				mJSONArray = mJSONObject.getJSONArray("data");
				MyClassObjectList = new ArrayList<ClassObject>();
				if (mJSONArray != null && mJSONArray.length() > 0) {
					Gson mGson=new Gson();
					for (int i = 0; i < mJSONArray.length(); i++) {
						mMyClassObject = new ClassObject();
						
						mMyClassObject=mGson.fromJson(mJSONArray.getJSONObject(i).toString(), ClassObject.class);
					
						MyClassObjectList.add(mMyClassObject);
					}
				}else{
					IZaodaoMainActivity.classList=null;
					return 1;
				}
			}
		} catch (Exception e) {
			Log.e(TAG + "Json--->Exception", "获取班级信息失败");
			e.printStackTrace();
			IZaodaoMainActivity.classList=null;
			return 0;
		}
		// The static field is read by the activity, so the parsed list becomes visible there only
		// at this point.
		IZaodaoMainActivity.classList=MyClassObjectList;
		return 2;
	}
}
