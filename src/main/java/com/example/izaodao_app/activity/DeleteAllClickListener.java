/*
 * Click handler for deleting every downloaded video. With a non-empty shared video list it shows a
 * confirm dialog whose delete button runs DeleteConfirmListener; otherwise it shows a notice that
 * nothing is downloaded.
 */
package com.example.izaodao_app.activity;

import android.view.View;

import com.example.izaodao_app.dialog.ConfirmDialog;
import com.example.izaodao_app.util.ILog;

class DeleteAllClickListener implements View.OnClickListener {
	final DownloadManagerActivity activity;
	
	DeleteAllClickListener(DownloadManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (DownloadManagerActivity.videoList != null
				&& DownloadManagerActivity.videoList.size() != 0) {
			ConfirmDialog dialog = ConfirmDialog.create(activity);
			dialog.setMessage("确定要删除全部的视频?");
			dialog.setNegativeButton("取 消", null);
			dialog.setPositiveButton("删 除", new DeleteConfirmListener(this));
			dialog.show();
		} else {
			ILog.makeText("你还木有下载的视频");
		}
	}
}
