/*
 * Restores a remembered login. When the preference flag "AUTO_ISCHECK" is true, the saved
 * "userUid" is copied into MyDB.publicUid and true is returned. Otherwise, or if reading fails,
 * false is returned.
 */
package com.example.izaodao_app.json;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.example.izaodao_app.util.MyDB;

public class GetLoginStatus {
	public static final String TAG = "GetLoginStatus";

	@SuppressLint("WorldReadableFiles")
	public static boolean getLogin(Context context) {
		if (MyDB.getSharePreferences(context).getBoolean(
				"AUTO_ISCHECK", false)) {
			try {
				MyDB.publicUid=MyDB.getSharePreferences(context).getString("userUid", "");
				return true;
			} catch (Exception e) {
				Log.e(TAG, "崩溃了:getLogin()");
			}
		}
		return false;
	}

}
