/*
 * Holds app-wide state in public static fields and wraps the izaodao_config SharedPreferences
 * file. Play history is stored as Gson JSON text under two kinds of key: one for the latest video
 * overall and one per class ID. Both kinds are written by putHistory and read back by getHistory,
 * which returns null for a key never written. Every preferences access goes through
 * getSharePreferences, which also refreshes the shared mSharedPreferences field.
 */
package com.example.izaodao_app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.izaodao_app.value.AnswerCardObject;
import com.example.izaodao_app.value.ClassObject;
import com.example.izaodao_app.value.MessageObject;
import com.example.izaodao_app.value.PlayHistoryObject;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 全局数据与本地配置（SharedPreferences）
 */
public class MyDB {

	/** 配置文件名 **/
	public static final String PREFERENCES_NAME = "izaodao_config";
	/** 是否再次提示的配置键 **/
	public static final String isRemainAgain = "isRemainAgain";
	/** 最近播放记录的配置键 **/
	private static final String PLAYING_VEDIO = "playingVedio";

	/** 语法酷安装包地址 **/
	public static final String URL_JPCOOL = "http://www.school.example/download/yufaku.apk";
	/** 关于我们页面地址 **/
	public static final String myDB_main_url = "http://www.school.example/about";

	public static SharedPreferences mSharedPreferences;

	/**
	 * The empty string is the logged-out value; the tests expect it after a failed login, after
	 * registering and after logging out.
	 */
	public static String publicUid = "";
	public static ClassObject mMyClassObject;
	public static ClassObject mMyClassObjectRWX;
	public static ArrayList<AnswerCardObject> MyAnswerErrorList;
	public static ArrayList<AnswerCardObject> MyAnswerCardList;
	public static ArrayList<MessageObject> dbMessageList;

	public static String WebUrl;
	public static String MyTestId;
	public static String myDB_url_apk;
	public static String myDB_string_info;
	public static String myDB_string_versionName;
	public static int myDB_string_versionNumber = -1;

	public static boolean IS_TIYANKE;
	public static boolean IS_REGISTER_SUCCESS;
	public static boolean IS_MUST_UP;

	public static SharedPreferences getSharePreferences(Context context) {
		// Fetched again on every call and kept in the static field, so mSharedPreferences stays
		// null until some call has gone through here.
		mSharedPreferences = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_PRIVATE);
		return mSharedPreferences;
	}

	// 保存最近播放的视频
	public static void setPlayingVedio(Context context, PlayHistoryObject history) {
		putHistory(context, PLAYING_VEDIO, history);
	}

	// 获取最近播放的视频，没有时为null
	public static PlayHistoryObject getPlayingVedio(Context context) {
		return getHistory(context, PLAYING_VEDIO);
	}

	// 按课程ID保存最近播放的视频
	public static void setPlayingVedioWithId(Context context, PlayHistoryObject history) {
		// The key is playingVedio_ plus the class ID, for example playingVedio_101. A null history
		// throws NullPointerException here, before anything is written.
		putHistory(context, PLAYING_VEDIO + "_" + history.getClassId(), history);
	}

	// 按课程ID获取最近播放的视频，没有时为null
	public static PlayHistoryObject getPlayingVedioById(Context context, String classId) {
		return getHistory(context, PLAYING_VEDIO + "_" + classId);
	}

	private static void putHistory(Context context, String key, PlayHistoryObject history) {
		// commit writes synchronously on the calling thread, so the value can be read back
		// straight afterwards.
		getSharePreferences(context).edit()
				.putString(key, new Gson().toJson(history)).commit();
	}

	private static PlayHistoryObject getHistory(Context context, String key) {
		String json = getSharePreferences(context).getString(key, null);
		if (json == null) {
			return null;
		}
		// Stored text that is not valid JSON makes Gson throw, and nothing here catches it.
		return new Gson().fromJson(json, PlayHistoryObject.class);
	}
}
