package com.example.izaodao_app.adapter;

import android.view.View;

class DownloadStartListener implements View.OnClickListener {
	final MyCourseDownloadAdapter2 owner;
	final String filePath;
	final String lessonId;
	final String dirPath;
	final String fileName;

	DownloadStartListener(MyCourseDownloadAdapter2 owner, String filePath, String dirPath, String lessonId, String fileName) {
		this.owner = owner;
		this.filePath = filePath;
		this.lessonId = lessonId;
		this.dirPath = dirPath;
		this.fileName = fileName;
	}

	public void onClick(View v) {
		this.owner.downloading = true;
		new DownloadUrlTask(this.owner, this.filePath, this.dirPath, this.lessonId, this.fileName).execute(new Void[0]);
	}
}
