/*
 * Looks up a lesson's video URL in the background and then queues the download. onPreExecute shows
 * the adapter's shared loading dialog, and doInBackground queries the lesson video endpoint,
 * storing any URL found in downloadUrl. onPostExecute dismisses the dialog and clears the
 * adapter's downloading flag. It then either shows a missing-video toast or hands the URL to
 * enqueueDownload.
 */
package com.example.izaodao_app.adapter;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.example.izaodao_app.api.ApiUrls;
import com.example.izaodao_app.dialog.LoadingDialog;
import com.example.izaodao_app.util.Json;

import org.json.JSONObject;

class DownloadUrlTask extends AsyncTask<Void, Void, String[]> {
	String courseName;
	String lessonId;
	/**
	 * Set only by doInBackground and read by onPostExecute, because the task's String[] result is
	 * always null.
	 */
	String downloadUrl;
	String lessonName;
	String extension;
	final ClassReviewAdapter owner;

	public DownloadUrlTask(ClassReviewAdapter owner, String courseName, String lessonName, String lessonId, String extension) {
		this.owner = owner;
		this.courseName = courseName;
		this.lessonId = lessonId;
		this.lessonName = lessonName;
		this.extension = extension;
	}

	@Override
	protected void onPostExecute(String[] result) {
		super.onPostExecute(result);
		if (this.owner.loadingDialog != null) {
			this.owner.loadingDialog.dismiss();
		}
		this.owner.loadingDialog = null;
		this.owner.downloading = false;
		if (this.downloadUrl == null || this.downloadUrl.length() <= 0) {
			this.owner.showToast("视频不存在，请刷新再试！");
		} else {
			this.owner.enqueueDownload(this.courseName, this.downloadUrl, this.lessonName, this.lessonId, this.extension);
		}
	}

	@Override
	protected String[] doInBackground(Void... params) {
		try {
			if (Json.isConnected(ApiUrls.lessonVideoUrl)) {
				String result = Json.getInfo("lesson_id=" + this.lessonId);
				JSONObject object = new JSONObject(result);
				// The URL is kept only when ret equals 1 and data.url is non-empty. Any exception
				// is logged and leaves downloadUrl null, which onPostExecute reports as a missing
				// video.
				if (object != null && object.has("ret") && object.getInt("ret") == 1 && object.has("data")) {
					JSONObject dataObject = object.getJSONObject("data");
					if (dataObject != null && dataObject.has("url") && !TextUtils.isEmpty(dataObject.getString("url"))) {
						this.downloadUrl = dataObject.getString("url");
					}
				}
			}
		} catch (Exception e) {
			Log.e(this.owner.getClass().getSimpleName(), "崩溃了:MyCourseDownloadAdapter--getNewDownloadUrl");
		}
		return null;
	}

	protected void onPreExecute() {
		super.onPreExecute();
		// An existing dialog is reused, so the adapter and its tasks share a single instance.
		if (this.owner.loadingDialog != null) {
			this.owner.loadingDialog.show();
		} else {
			this.owner.loadingDialog = LoadingDialog.create(this.owner.context);
			this.owner.loadingDialog.show();
		}
	}
}
