/*
 * Shows a long-duration toast with the given text through one shared helper.
 */
package com.example.izaodao_app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 公共的toast类
 */
public class MyToast {

	public static void ShowToast(Context context, String content) {
		Toast.makeText(context, content, Toast.LENGTH_LONG).show();
	}
}
