/*
 * Click handler for a lesson's download button; it acts on getDownStatus of the review at the
 * stored position in the adapter's reviews list.
 */
package com.example.izaodao_app.adapter;

import android.view.View;

import com.example.izaodao_app.util.CheckInternet;
import com.example.izaodao_app.util.ILog;
import com.mozillaonline.providers.DownloadItem;

class DownloadClickListener implements View.OnClickListener {
	final ClassReviewAdapter owner;
	final int position;
	final String lessonName;
	final String lessonId;
	final DownloadItem downloadItem;

	DownloadClickListener(ClassReviewAdapter owner, int position, String lessonName, String lessonId, DownloadItem downloadItem) {
		this.owner = owner;
		this.position = position;
		this.lessonName = lessonName;
		this.lessonId = lessonId;
		this.downloadItem = downloadItem;
	}

	public void onClick(View v) {
		// A result of 2 is handled as having no network: only a message is shown and no download
		// action runs.
		if (CheckInternet.isNetworkAvailable(this.owner.context) == 2) {
			ILog.makeText("当前无网络，请检查网络后再试！");
		} else {
			switch (this.owner.reviews.get(this.position).getDownStatus()) {
			// Status 0 starts a new .mp4 download, unless the adapter's downloading flag shows a
			// URL lookup still running; then a connecting message is shown instead.
			case 0:
				if (!this.owner.downloading) {
					this.owner.startDownload(this.owner.reviews.get(this.position).getCourse_name(), this.lessonName, this.lessonId, ".mp4");
				} else {
					ILog.makeText("正在连接...");
				}
				break;
			// Status 1 toggles pause when a download item exists; without one it falls back to the
			// same start logic as status 0.
			case 1:
				if (this.downloadItem != null) {
					this.owner.togglePause(this.downloadItem.getDownloadId());
				} else if (!this.owner.downloading) {
					this.owner.startDownload(this.owner.reviews.get(this.position).getCourse_name(), this.lessonName, this.lessonId, ".mp4");
				} else {
					ILog.makeText("正在连接...");
				}
				break;
			// Status 2 relies on downloadItem being non-null. Status 3 asks for delete
			// confirmation, and any other status does nothing.
			case 2:
				this.owner.startTask(this.downloadItem.getDownloadId());
				break;
			case 3:
				this.owner.confirmDelete(this.owner.reviews.get(this.position));
			}
		}
	}
}
