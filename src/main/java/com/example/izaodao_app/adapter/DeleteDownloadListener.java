package com.example.izaodao_app.adapter;

import android.view.View;

import com.example.izaodao_app.activity.MyApplication;
import com.mozillaonline.providers.DownloadItem;

class DeleteDownloadListener implements View.OnClickListener {
	final MyCourseDownloadAdapter2 owner;
	final DownloadItem downloadItem;
	final String filePath;

	DeleteDownloadListener(MyCourseDownloadAdapter2 owner, DownloadItem downloadItem, String filePath) {
		this.owner = owner;
		this.downloadItem = downloadItem;
		this.filePath = filePath;
	}

	public void onClick(View v) {
		MyApplication.downloadUrlsById.remove(Long.valueOf(this.downloadItem.getDownloadId()));
		MyApplication.downloadItemsByUrl.remove(this.filePath);
		this.owner.downloadManager.markRowDeleted(this.downloadItem.getDownloadId());
	}
}
