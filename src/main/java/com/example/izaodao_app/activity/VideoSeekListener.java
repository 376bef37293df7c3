/*
 * Lets the user drag the video progress bar. Starting a drag disables gestures, pauses playback
 * and shows the play icon. Release resumes from the dropped progress, which uses the same units as
 * the duration-sized bar.
 */
package com.example.izaodao_app.activity;

import android.widget.SeekBar;

import com.example.izaodao_app.R;

class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {
	final VideoActivity videoActivity;

	VideoSeekListener(VideoActivity activity) {
		videoActivity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
		// Stored on every change, whether it comes from the user or from setProgress.
		videoActivity.seekPosition = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		videoActivity.gestureEnabled = false;
		videoActivity.pause();
		videoActivity.playButton
				.setBackgroundResource(R.drawable.controller_play);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// 拖拽结束时更改 播放器进度
		videoActivity.seekPosition = seekBar.getProgress();
		videoActivity.playFrom(videoActivity.seekPosition);
	}
}
