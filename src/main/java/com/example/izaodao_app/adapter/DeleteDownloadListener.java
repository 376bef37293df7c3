/*
 * Click handler that cancels one lesson download. It drops the download from the two shared maps
 * on MyApplication, one keyed by download id and one by lesson id. It then asks the owning
 * adapter's download manager to mark that row deleted.
 */
package com.example.izaodao_app.adapter;

import android.view.View;

import com.example.izaodao_app.activity.MyApplication;
import com.mozillaonline.providers.DownloadItem;

class DeleteDownloadListener implements View.OnClickListener {
	final ClassReviewAdapter owner;
	final DownloadItem downloadItem;
	final String lessonId;

	DeleteDownloadListener(ClassReviewAdapter owner, DownloadItem downloadItem, String lessonId) {
		this.owner = owner;
		this.downloadItem = downloadItem;
		this.lessonId = lessonId;
	}

	public void onClick(View v) {
		MyApplication.downloadUrlsById.remove(Long.valueOf(this.downloadItem.getDownloadId()));
		MyApplication.downloadItemsByUrl.remove(this.lessonId);
		this.owner.downloadManager.markRowDeleted(this.downloadItem.getDownloadId());
	}
}
