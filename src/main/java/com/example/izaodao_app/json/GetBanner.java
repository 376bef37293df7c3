/*
 * Parses the home banner response with Gson, turning each object in the top-level "data" array
 * into a BannerObject.
 */
package com.example.izaodao_app.json;

import android.util.Log;

import com.example.izaodao_app.value.BannerObject;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取首页轮播图
 */
public class GetBanner {

	/**
	 * @param json data为[{url,link}]的JSON文本
	 * @return 无法解析时返回null
	 */
	public static ArrayList<BannerObject> getBanner(String json) {
		ArrayList<BannerObject> bannerList = new ArrayList<BannerObject>();
		try {
			JSONArray array = new JSONObject(json).getJSONArray("data");
			Gson gson = new Gson();
			for (int i = 0; i < array.length(); i++) {
				bannerList.add(gson.fromJson(((JSONObject) array.get(i)).toString(),
						BannerObject.class));
			}
		} catch (Exception e) {
			// Any failure discards the banners parsed so far and returns null, unlike
			// GetErrorAnswers, which keeps them. Failures include a missing "data" key or an
			// element that is not an object.
			Log.e("Get_Banner", "getBanner");
			return null;
		}
		return bannerList;
	}
}
