/*
 * Background thread that waits three seconds and then sends message code 3 to the activity's
 * download handler, which runs handleDownloadsChanged.
 */
package com.example.izaodao_app.activity;

import android.os.Message;

class DelayedMessageThread extends Thread {
	final DownloadManagerActivity activity;
	DelayedMessageThread(DownloadManagerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		try {
			sleep(3000);
			Message message = new Message();
			message.what = 3;
			activity.downloadHandler.sendMessage(message);
		} catch (InterruptedException e) {
			Message message = new Message();
			message.what = 3;
			activity.downloadHandler.sendMessage(message);
		}
	}
}
