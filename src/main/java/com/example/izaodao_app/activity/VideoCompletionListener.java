/*
 * When playback reaches its end, closes the video screen through VideoActivity.exit, the same path
 * the close button uses.
 */
package com.example.izaodao_app.activity;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoActivity videoActivity;

	VideoCompletionListener(VideoActivity activity) {
		videoActivity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer arg0) {
		videoActivity.exit();
	}
}
