/*
 * Runs a pause or resume call on the adapter's download manager off the main thread. onPreExecute
 * shows the adapter's loading dialog. doInBackground calls resumeDownload for TYPE_START or
 * pauseDownload for TYPE_STOP, and any other mode does nothing. onPostExecute dismisses the shared
 * dialog and clears it.
 */
package com.example.izaodao_app.adapter;

import android.os.AsyncTask;

class PauseResumeTask extends AsyncTask<Void, Void, String[]> {
	private int mode;
	private long downloadId;
	final ClassReviewAdapter owner;

	public PauseResumeTask(ClassReviewAdapter owner, int mode, long downloadId) {
		this.owner = owner;
		this.mode = mode;
		this.downloadId = downloadId;
	}

	@Override
	protected void onPostExecute(String[] result) {
		super.onPostExecute(result);
		if (this.owner.loadingDialog != null) {
			this.owner.loadingDialog.dismiss();
		}
		this.owner.loadingDialog = null;
	}

	@Override
	protected String[] doInBackground(Void... params) {
		switch (this.mode) {
		case ClassReviewAdapter.TYPE_START:
			this.owner.downloadManager.resumeDownload(this.downloadId);
			break;
		case ClassReviewAdapter.TYPE_STOP:
			this.owner.downloadManager.pauseDownload(this.downloadId);
			break;
		}
		return null;
	}

	protected void onPreExecute() {
		super.onPreExecute();
		this.owner.showLoadingDialog();
	}
}
