/*
 * Reads the app's own version name and version code from the package manager.
 */
package com.example.izaodao_app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * 获取应用版本
 */
public class MyVersion {
	public static String GetVersion(Context context) {
		String sName = null;
		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo packInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			sName = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// On lookup failure the method returns null, so callers must handle a missing version
			// name.
			Log.e("MyVersion", "GetVersion");
		}
		return sName;

	}

	// 获取VERSION_CODE
	public static int getVerCode(Context context) {
		// Stays -1 if the lookup fails, which callers can treat as an unknown version code.
		int verCode = -1;
		try {
			verCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("MyVersion", e.getMessage());
		}
		return verCode;
	}

}
