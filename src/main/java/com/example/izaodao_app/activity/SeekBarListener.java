/*
 * Links the quiz seek bar to whichever player exists. While the bar moves, it turns the bar
 * position into a target in the player's duration units and shows the current time; on release it
 * seeks there.
 */
package com.example.izaodao_app.activity;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	/**
	 * Seek target computed while dragging and applied in onStopTrackingTouch.
	 */
	int progress;
	
	final DoAsksActivity activity;
	
	SeekBarListener(DoAsksActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
		if (activity.answerDialog != null) {
			// Example: a duration of 60000, p of 25 and max of 100 gives 60000 * 25 / 100 = 15000.
			progress = (int) activity.answerDialog.mediaPlayer.getDuration() * p
					/ seekBar.getMax();
			activity.lessonText.setText(""
					+ activity.answerDialog.getCurrentTime());
		}

		if (activity.answerPopup != null) {
			progress = activity.answerPopup.mediaPlayer.getDuration() * p
					/ seekBar.getMax();
			activity.lessonText.setText(""
					+ activity.answerPopup.getCurrentTime());
		}
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (activity.answerDialog != null)
			activity.answerDialog.mediaPlayer.seekTo(progress);
		if (activity.answerPopup != null)
			activity.answerPopup.mediaPlayer.seekTo(progress);
	}
}
