/*
 * Handler that scales the player position onto the SeekBar range: max 100, position 30000 ms and
 * duration 120000 ms give progress 25.
 */
package com.example.izaodao_app.view;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
	final AnswerPopupView owner;

	ProgressHandler(AnswerPopupView owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		long position = owner.mediaPlayer.getCurrentPosition();
		// The duration is fetched until it is positive and then cached.
		if(owner.durationMs<=0){
			owner.durationMs = owner.mediaPlayer.getDuration();
		}
		if (owner.durationMs > 0) {
			// 计算进度（获取进度条最大刻度*当前音频位置 / 当前音频长度）
			long pos = owner.seekBar.getMax() * position / owner.durationMs;
			owner.seekBar.setProgress((int) pos);
		}
	}
}
