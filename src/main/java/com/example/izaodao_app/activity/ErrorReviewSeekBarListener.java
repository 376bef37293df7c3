/*
 * Seek bar listener for the answer player of the dialog, the popup or both. Dragging updates the
 * target time and the subtitle text, and the seek is applied only when the drag ends.
 */
package com.example.izaodao_app.activity;

import android.widget.SeekBar;

class ErrorReviewSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final DoAskReviewByErrorAnswerActivity activity;
	int seekTo;

	ErrorReviewSeekBarListener(DoAskReviewByErrorAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (activity.answerDialog != null) {
			// Scales progress to player time: with a duration of 200 and progress 50 of a max of
			// 100, seekTo becomes 100. If both holders exist, the popup's value is the one kept.
			seekTo = (int) activity.answerDialog.mediaPlayer.getDuration() * progress
			/ seekBar.getMax();
			activity.subtitleText.setText(activity.answerDialog.getCurrentTime() + "");
		}
		if (activity.answerPopup != null) {
			seekTo = (activity.answerPopup.mediaPlayer.getDuration() * progress) / seekBar.getMax();
			activity.subtitleText.setText(activity.answerPopup.getCurrentTime() + "");
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (activity.answerDialog != null) {
			activity.answerDialog.mediaPlayer.seekTo(seekTo);
		}
		if (activity.answerPopup != null) {
			activity.answerPopup.mediaPlayer.seekTo(seekTo);
		}
	}

}
