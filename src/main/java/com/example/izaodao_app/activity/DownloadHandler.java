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
			if (activity.videoAdapter != null)
				activity.videoAdapter.notifyDataSetChanged();
			activity.bottomBar.setVisibility(View.GONE);
			break;
		case 2:
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.bottomBar.setVisibility(View.GONE);
			activity.cancelManyDeleteLayout(false);
			break;
		case 3:
			activity.updateVideoList();
			break;
		default:
			break;
		}
	}
}
