/*
 * Handler for the download manager screen, keyed by message code. Code 1 refreshes the course list
 * and hides the bottom button. Code 2 shows the empty tip and hides the bottom button and footer.
 * Code 3 calls handleDownloadsChanged, as sent by DelayedMessageThread. Other codes are ignored.
 */
package com.example.izaodao_app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class DownloadHandler extends Handler {
	
	final DownloadManagerActivity activity;
	
	DownloadHandler(DownloadManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			if (activity.myCourseAdapter != null)
				activity.myCourseAdapter.notifyDataSetChanged();
			activity.bottomButton.setVisibility(View.GONE);
			break;
		case 2:
			activity.tipLayout.setVisibility(View.VISIBLE);
			activity.bottomButton.setVisibility(View.GONE);
			activity.setFooterVisible(false);
			break;
		case 3:
			activity.handleDownloadsChanged();
			break;
		default:
			break;
		}
	}
}
