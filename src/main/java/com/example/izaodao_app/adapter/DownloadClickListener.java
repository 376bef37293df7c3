package com.example.izaodao_app.adapter;

import android.view.View;

import com.example.izaodao_app.util.CheckInternet;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.value.ClassReviewObject;
import com.mozillaonline.providers.DownloadItem;

class DownloadClickListener implements View.OnClickListener {
	final MyCourseDownloadAdapter2 owner;
	final int position;
	final String filePath;
	final String courseName;
	final DownloadItem downloadItem;

	DownloadClickListener(MyCourseDownloadAdapter2 owner, int position, String filePath, String courseName, DownloadItem downloadItem) {
		this.owner = owner;
		this.position = position;
		this.filePath = filePath;
		this.courseName = courseName;
		this.downloadItem = downloadItem;
	}

	public void onClick(View v) {
		if (CheckInternet.isNetworkAvailable(this.owner.context) == 2) {
			ILog.makeText("当前无网络，请检查网络后再试！");
		} else {
			switch (((ClassReviewObject)this.owner.reviews.get(this.position)).getDownStatus()) {
			case 0:
				if (!this.owner.downloading) {
					this.owner.startDownload(((ClassReviewObject)this.owner.reviews.get(this.position)).getCourse_name(), this.filePath, this.courseName, ".mp4");
				} else {
					ILog.makeText("正在连接...");
				}
				break;
			case 1:
				if (this.downloadItem != null) {
					this.owner.togglePause(this.downloadItem.getDownloadId());
				} else if (!this.owner.downloading) {
					this.owner.startDownload(((ClassReviewObject)this.owner.reviews.get(this.position)).getCourse_name(), this.filePath, this.courseName, ".mp4");
				} else {
					ILog.makeText("正在连接...");
				}
				break;
			case 2:
				this.owner.startTask(this.downloadItem.getDownloadId());
				break;
			case 3:
				this.owner.confirmDelete((ClassReviewObject)this.owner.reviews.get(this.position));
			}
		}
	}
}
