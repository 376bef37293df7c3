/*
 * Clears gestureEnabled on every touch of the view, then returns false so the event is not
 * consumed and still reaches other handlers.
 */
package com.example.izaodao_app.activity;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener implements View.OnTouchListener {
	final VideoActivity videoActivity;

	VideoTouchListener(VideoActivity activity) {
		videoActivity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		videoActivity.gestureEnabled = false;
		return false;
	}
}
