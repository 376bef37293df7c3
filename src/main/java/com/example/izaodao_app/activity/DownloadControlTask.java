/*
 * Pauses or resumes one download off the main thread while a loading dialog is shown. onPreExecute
 * shows the dialog, doInBackground runs runAction for the given action and id, and onPostExecute
 * dismisses the dialog through dismissProgress.
 */
package com.example.izaodao_app.activity;

import android.os.AsyncTask;

import com.example.izaodao_app.dialog.LoadingDialog;

// 下载控制任务
class DownloadControlTask extends AsyncTask<Void, Void, String[]> {

	/**
	 * 下载页面
	 */
	final DownloadManagerActivity activity;

	/**
	 * 动作
	 */
	private int action;

	/**
	 * 下载ID
	 */
	private long downloadId;

	/**
	 * 加载窗口
	 */
	LoadingDialog dialog;

	public DownloadControlTask(DownloadManagerActivity activity, int action,
			long downloadId) {
		this.activity = activity;
		this.action = action;
		this.downloadId = downloadId;
		// The dialog is created on the constructing thread, before execute, so that onPreExecute
		// can show it.
		this.dialog = LoadingDialog.create(activity);
	}

	/**
	 * 完成后销毁Dialog
	 * 
	 * @param data
	 */
	protected void dismissProgress(String[] data) {
		super.onPostExecute(data);
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * 执行动作
	 * 
	 * @param params
	 */
	protected String[] runAction(Void... params) {

		// Only ACTION_RESUME and ACTION_PAUSE make a call. Any other action does nothing, and the
		// result is always null.
		switch (action) {
		case DownloadManagerActivity.ACTION_RESUME:
			// 继续下载
			activity.downloadManager.resumeDownload(downloadId);
			break;

		case DownloadManagerActivity.ACTION_PAUSE:
			// 暂停下载
			activity.downloadManager.pauseDownload(downloadId);
			break;

		default:
			break;
		}
		return null;
	}

	@Override
	protected String[] doInBackground(Void... params) {
		return runAction(params);
	}

	@Override
	protected void onPostExecute(String[] result) {
		dismissProgress(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}
}
