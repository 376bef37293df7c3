/*
 * Starts VideoActivity from the given activity with the local file path or network address in the
 * "path" extra, then calls MyTransition.ComeIn on that activity.
 */
package com.example.izaodao_app.util;

import android.app.Activity;
import android.content.Intent;

import com.example.izaodao_app.activity.VideoActivity;

/**
 * 打开视频播放界面
 */
public class GoToViedeoView {

	/**
	 * @param path 本地文件路径或网络地址
	 */
	public static void goToViedeoNative(Activity activity, String path) {
		Intent intent = new Intent(activity, VideoActivity.class);
		intent.putExtra("path", path);
		activity.startActivity(intent);
		// Called after startActivity, so it acts once the new screen has been requested.
		MyTransition.ComeIn(activity);
	}
}
