/*
 * Classifies the active network as Wi-Fi, another connected type, or none, and returns the codes
 * documented below.
 */
package com.example.izaodao_app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态检查
 */
public class CheckInternet {

	/**
	 * @return 0 WI-FI，1 移动网络，2 无网络
	 */
	public static int isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return 2;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return 0;
		}
		// Any connected type other than Wi-Fi, such as mobile, ends here and returns 1.
		return 1;
	}
}
