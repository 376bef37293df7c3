/*
 * Opens the system Wi-Fi settings screen from the given context so the user can fix network
 * access.
 */
package com.example.izaodao_app.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class SetUpIntent {

	/**
	 * 网络设置
	 * @param activity
	 */
	public static void setWIFI(Context activity) {
		 activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
	}
	 
}
