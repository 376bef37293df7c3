/*
 * Reacts to a row's checkbox callback on the download page, where result is the row position as
 * text. Depending on the video's status, it either marks the row checked and asks to confirm
 * deletion, or it toggles the download between pause and resume.
 */
package com.example.izaodao_app.activity;

import com.example.izaodao_app.callback.ResultCallback;
import com.example.izaodao_app.util.Tool;
import com.mozillaonline.providers.DownloadItem;

/**
 * CHECKBOX监听响应
 * 
 */
class DownloadCheckListener implements ResultCallback {

	/**
	 * 下载页面
	 */
	final DownloadManagerActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	DownloadCheckListener(DownloadManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		// A result that is not an integer is ignored.
		if (Tool.isInteger(result)) {
			int pos = Integer.parseInt(result.trim());
			if (DownloadManagerActivity.videoList.get(pos).getStatus() == 1) {
				DownloadManagerActivity.videoList.get(pos).setcheckBox(true);
				activity.showDeleteConfirm();
			} else if (DownloadManagerActivity.videoList.get(pos).getStatus() == 2) {
				// The download is found in two steps: the title maps to a key in stringCache, and
				// that key maps to the DownloadItem in downloadItemsByUrl. Here status 2 becomes 4
				// and the download pauses.
				String key = MyApplication.stringCache.get(DownloadManagerActivity.videoList.get(pos).getTitle());
				DownloadItem info = MyApplication.downloadItemsByUrl.get(key);
				DownloadManagerActivity.videoList.get(pos).setStatus(4);
				activity.pauseDownload(info.getDownloadId());
				activity.myCourseAdapter.notifyDataSetChanged();
			} else if (DownloadManagerActivity.videoList.get(pos).getStatus() == 4) {
				// This is the reverse of the branch above: status 4 becomes 2 and the download
				// resumes. Two taps therefore pause and then resume.
				String key = MyApplication.stringCache.get(DownloadManagerActivity.videoList.get(pos).getTitle());
				DownloadItem info = MyApplication.downloadItemsByUrl.get(key);
				DownloadManagerActivity.videoList.get(pos).setStatus(2);
				activity.resumeDownload(info.getDownloadId());
				activity.myCourseAdapter.notifyDataSetChanged();

			} else {
				DownloadManagerActivity.videoList.get(pos).setcheckBox(true);
				activity.showDeleteConfirm();
			}
		}
	}
}
