/*
 * Puts VideoActivity's player updates onto the UI by message code. Codes 1 and 2 carry Integer
 * positions, formatted for the current-time and total-time labels. Code 3 hides the brightness
 * panel, and codes 4 and 5 show the text of any object on the seek and volume labels.
 */
package com.example.izaodao_app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.izaodao_app.util.UseString;

class VideoMessageHandler extends Handler {
	final VideoActivity videoActivity;

	VideoMessageHandler(VideoActivity activity) {
		videoActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 1: {
			// A tick that arrives after playing turns false is dropped and does not call
			// sendCurrentPosition.
			if (videoActivity.playing) {
				int currentPosition = (Integer) msg.obj;
				String currentText = UseString.getFormatterTime(currentPosition);

				videoActivity.currentTimeView.setText(currentText);

				// 更新进度条
				videoActivity.progressBar.setProgress(currentPosition);

				postDelayed(videoActivity::sendCurrentPosition, 1000);
			}
			break;
		}
		case 2: {
			int pos = (Integer) msg.obj;
			String currentText = UseString.getFormatterTime(pos);
			videoActivity.totalTimeView.setText(currentText);
			break;
		}
		case 3: {
			videoActivity.brightnessLayout.setVisibility(View.GONE);
			break;
		}
		case 4: {
			// obj must be non-null here and for code 5, since toString is called on it.
			String text = msg.obj.toString();
			videoActivity.seekTimeView.setText(text);
			break;
		}
		case 5: {
			String text = msg.obj.toString();
			videoActivity.volumeView.setText(text);
			break;
		}
		}

	}
}
