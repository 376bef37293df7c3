/*
 * Plays the activity's playHistory entry. A local entry opens the native player with its path, and
 * a network entry requests a video URL by lesson id and title. A null history does nothing.
 */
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
		if (activity.playHistory != null && (!activity.playHistory.isNet())) {
			GoToViedeoView.goToViedeoNative(activity, activity.playHistory.getPath());
		} else {
			if (activity.playHistory != null)
				activity.loadVideoUrl(activity.playHistory.getLessionId(),
						activity.playHistory.getTitle());
		}
	}
}
