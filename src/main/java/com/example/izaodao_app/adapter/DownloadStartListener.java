/*
 * Click handler that sets the adapter's downloading flag before running a DownloadUrlTask for the
 * lesson. While the flag is set, download clicks show a connecting message instead of starting a
 * second lookup; the task's onPostExecute clears it.
 */
package com.example.izaodao_app.adapter;

import android.view.View;

class DownloadStartListener implements View.OnClickListener {
	final ClassReviewAdapter owner;
	final String courseName;
	final String lessonId;
	final String lessonName;
	final String extension;

	DownloadStartListener(ClassReviewAdapter owner, String courseName, String lessonName, String lessonId, String extension) {
		this.owner = owner;
		this.courseName = courseName;
		this.lessonId = lessonId;
		this.lessonName = lessonName;
		this.extension = extension;
	}

	public void onClick(View v) {
		this.owner.downloading = true;
		new DownloadUrlTask(this.owner, this.courseName, this.lessonName, this.lessonId, this.extension).execute();
	}
}
