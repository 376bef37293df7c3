/*
 * Lets the user seek whichever review player exists. Each progress change scales that player's
 * duration by progress over max into seekPosition and shows the player's current time. Releasing
 * the bar seeks every existing player to seekPosition.
 */
package com.example.izaodao_app.activity;

import android.widget.SeekBar;

class ReviewSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	int seekPosition;
	final DoAskReviewActivity doAskReviewActivity;

	ReviewSeekBarListener(DoAskReviewActivity activity) {
		doAskReviewActivity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
		if (doAskReviewActivity.answerPopup != null) {
			// With a duration of 200000, progress 25 and max 100, seekPosition becomes 200000 * 25
			// / 100 = 50000.
			seekPosition = (int) doAskReviewActivity.answerPopup.mediaPlayer
					.getDuration() * arg1 / arg0.getMax();
			doAskReviewActivity.currentTimeText
					.setText(doAskReviewActivity.answerPopup.getCurrentTime()
							+ "");
		}
		// If both players exist, this value overwrites the one above and both seek to it.
		if (doAskReviewActivity.notePopup != null) {
			seekPosition = doAskReviewActivity.notePopup.mediaPlayer
					.getDuration() * arg1 / arg0.getMax();
			doAskReviewActivity.currentTimeText
					.setText(doAskReviewActivity.notePopup.getCurrentTime()
							+ "");
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar arg0) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar arg0) {
		if (doAskReviewActivity.answerPopup != null)
			doAskReviewActivity.answerPopup.mediaPlayer.seekTo(seekPosition);
		if (doAskReviewActivity.notePopup != null)
			doAskReviewActivity.notePopup.mediaPlayer.seekTo(seekPosition);
	}
}
