/*
 * Handles a failed video URL request by logging the error under the page name and showing a notice
 * that the video cannot play without the network.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

class VideoUrlErrorListener implements ErrorListener {
	final DownloadManagerActivity activity;
	
	VideoUrlErrorListener(DownloadManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		ILog.e(activity.getPageName(), error.getMessage());
		ILog.tool(activity,"网络请求失败,无法播放视频，请检查网络是否开启");
	}
}
