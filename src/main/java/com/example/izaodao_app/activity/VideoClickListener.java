package com.example.izaodao_app.activity;

import android.view.View;

import com.example.izaodao_app.util.GoToViedeoView;

class VideoClickListener implements View.OnClickListener {
	
	final DownloadManagerActivity activity;
	
	VideoClickListener(DownloadManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.selectedVideo != null && (!activity.selectedVideo.isNet())) {
			GoToViedeoView.goToViedeoNative(activity, activity.selectedVideo.getPath());
		} else {
			if (activity.selectedVideo != null)
				activity.openLesson(activity.selectedVideo.getLessionId(),
						activity.selectedVideo.getTitle());
		}
	}
}
