/*
 * Wraps android.util.Log and Toast. The print, d and i calls write only while the public IS_DEBUG
 * flag is true; the three e overloads always log. Toasts go to a caller's context, or to
 * MyApplication.instance for makeText and makeTextShort, so those two need that field set before
 * they are called.
 */
package com.example.izaodao_app.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.example.izaodao_app.activity.MyApplication;

/**
 * 公共的日志与提示类
 */
public class ILog {

	public static boolean IS_DEBUG = true;
	private static final String TAG = "izaodao";

	public static void print(String msg) {
		if (IS_DEBUG) {
			// Concatenating with "" turns a null msg into the text "null", so Log never receives a
			// null message; the same trick is used in every method below.
			Log.i(TAG, "" + msg);
		}
	}

	public static void d(String tag, String msg) {
		if (IS_DEBUG) {
			Log.d(tag, "" + msg);
		}
	}

	public static void i(String tag, String msg) {
		if (IS_DEBUG) {
			Log.i(tag, "" + msg);
		}
	}

	public static void e(String tag, String msg) {
		Log.e(tag, "" + msg);
	}

	public static void e(String tag, String msg, Throwable tr) {
		Log.e(tag, "" + msg, tr);
	}

	public static void e(String tag, Throwable tr) {
		Log.e(tag, "" + tr, tr);
	}

	// 长时间提示（全局上下文）
	public static void makeText(String msg) {
		Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_LONG).show();
	}

	// 短时间提示（全局上下文）
	public static void makeTextShort(String msg) {
		Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_SHORT).show();
	}

	public static void tool(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void tool(Context context, String title, String msg) {
		Toast.makeText(context, title + "：" + msg, Toast.LENGTH_SHORT).show();
	}
}
