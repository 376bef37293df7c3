/*
 * Plays a downloaded video when its row is tapped. Only rows whose getdownloadStatus is true are
 * played. The entry is first saved as the playing video, marked as not from the network, with its
 * title and local path, and then the path goes to the native player. Any other row shows a
 * still-downloading notice.
 */
package com.example.izaodao_app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.izaodao_app.util.GoToViedeoView;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.value.PlayHistoryObject;

/**
 * 下载列表项OnItemClick监听
 * 
 */
class DownloadItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * 下载页面
	 */
	final DownloadManagerActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	DownloadItemClickListener(DownloadManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> av, View view, int pos, long id) {
		if (DownloadManagerActivity.videoList.get(pos).getdownloadStatus() == true) {
			
			String path = DownloadManagerActivity.videoList.get(pos).getPath();
			
			PlayHistoryObject info = new PlayHistoryObject();
			info.setNet(false);
			info.setTitle(DownloadManagerActivity.videoList.get(pos).getTitle());
			info.setPath(path);
			MyDB.setPlayingVedio(activity, info);
			GoToViedeoView.goToViedeoNative(activity, path);
		} else {
			// 视频正在下载中
			ILog.makeText("视频正在下载中...");

		}
	}
	
}
