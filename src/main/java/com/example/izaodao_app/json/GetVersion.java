/*
 * Maps the "data" object of a version reply to a VersionObject with Gson. null is returned for an
 * empty input string, a reply without "data", or any error. A null json fails at equals and is
 * caught the same way.
 */
package com.example.izaodao_app.json;

import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.value.VersionObject;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 解析VERSION数据
 * 
 */
public class GetVersion {

	public static VersionObject getVersion(String json) {
		VersionObject version = null;
		try {

			if (json.equals("")) {
				ILog.e("Get_Version", "服务器数据为空");
			} else {
				JSONObject mJSONObject = new JSONObject(json);
				if (mJSONObject.has("data")) {
					JSONObject mJSONObjecttemp = mJSONObject.getJSONObject("data");
					Gson mGson = new Gson();
					version = mGson.fromJson(mJSONObjecttemp.toString(), VersionObject.class);
				}
			}
		} catch (Exception e) {
			ILog.e("Get_Version", "getVersion");
		}
		return version;
	}
}
