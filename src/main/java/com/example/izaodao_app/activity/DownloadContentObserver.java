/*
 * Refreshes the download page's list and then calls handleDownloadsChanged on each content change.
 * The Handler made in the constructor binds to the creating thread's looper, so onChange runs
 * there.
 */
package com.example.izaodao_app.activity;

import android.database.ContentObserver;
import android.os.Handler;

// 下载内容变化监听器，变化时刷新列表
class DownloadContentObserver extends ContentObserver {

	/**
	 * 下载页面
	 */
	final DownloadManagerActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	public DownloadContentObserver(DownloadManagerActivity activity) {
		super(new Handler());
		this.activity = activity;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		activity.refreshList();
		activity.handleDownloadsChanged();
	}
}
