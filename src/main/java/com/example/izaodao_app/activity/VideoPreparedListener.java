/*
 * Runs once the player is prepared. It starts position updates, sizes the progress bar to the
 * duration, hides the brightness panel and marks playback as on.
 */
package com.example.izaodao_app.activity;

import android.media.MediaPlayer;
import android.view.View;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoActivity videoActivity;

	VideoPreparedListener(VideoActivity activity) {
		videoActivity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		videoActivity.sendCurrentPosition();
		int total = videoActivity.sendDuration();
		// The bar's max equals the duration, so positions from message code 1 can be set as
		// progress directly.
		videoActivity.progressBar.setMax(total);
		videoActivity.brightnessLayout.setVisibility(View.GONE);
		videoActivity.playing = true;
	}
}
