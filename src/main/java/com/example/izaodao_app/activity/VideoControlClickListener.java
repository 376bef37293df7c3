/*
 * Dispatches clicks on the video controls by view id: close leaves the screen, the play button
 * toggles playback, and any other id is ignored.
 */
package com.example.izaodao_app.activity;

import android.view.View;

import com.example.izaodao_app.R;

class VideoControlClickListener implements View.OnClickListener {
	final VideoActivity videoActivity;

	VideoControlClickListener(VideoActivity activity) {
		videoActivity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.close:
			videoActivity.exit();
			break;

		case R.id.playButton:
			videoActivity.togglePlay();
			break;
		}
	}
}
