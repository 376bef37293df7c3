/*
 * Handler that maps the player position onto the SeekBar range: max 1000, position 45000 ms and
 * duration 90000 ms give progress 500.
 */
package com.example.izaodao_app.view;

import android.os.Handler;
import android.os.Message;

class VitamioProgressHandler extends Handler {
	final AnswerDialog owner;

	VitamioProgressHandler(AnswerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		long position = owner.mediaPlayer.getCurrentPosition();
		// Keeps retrying until the duration is positive, then caches it.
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
