/*
 * Reads the user name and head image from a reply's "data" object into a new MyPersonCenterObject.
 * A MyPersonCenterObject is always returned, never null. With no "data" or a parse error, the
 * setters are not called; a missing key sets that field to an empty string.
 */
package com.example.izaodao_app.json;

import android.util.Log;

import com.example.izaodao_app.value.MyPersonCenterObject;

import org.json.JSONObject;

/**
 * 解析个人中心数据
 * 
 */
 public class GetClassPersoncenter {

	public static MyPersonCenterObject getClassPersonCenter(String json) {
		MyPersonCenterObject mpco = new MyPersonCenterObject();
		try {
			JSONObject jsobject = new JSONObject(json);
			if (jsobject != null && jsobject.has("data")) {
				JSONObject object = jsobject.getJSONObject("data");
				String usernameStr = "";
				String imgStr = "";
				if (object.has("user_name"))
					usernameStr = object.getString("user_name");
				if (object.has("head_img"))
					imgStr = object.getString("head_img");
				mpco.setUsername(usernameStr);
				mpco.setImg(imgStr);
			}

		} catch (Exception e) {
			Log.e("GetClass_personcenter", "getClassPersonCenter");
		}
		return mpco;
	}
}
