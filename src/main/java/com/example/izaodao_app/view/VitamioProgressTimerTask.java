/*
 * Timer-thread task that posts an update only while audio plays and the SeekBar is not pressed,
 * leaving the user's drag untouched.
 */
package com.example.izaodao_app.view;

import java.util.TimerTask;

/**
 * 定时器的任务内容 通过handler 发送消息 进行seekbar进度的更新
 */
class VitamioProgressTimerTask extends TimerTask {
	final AnswerDialog owner;

	VitamioProgressTimerTask(AnswerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.mediaPlayer != null && owner.mediaPlayer.isPlaying() && !owner.seekBar.isPressed()) {
			owner.progressHandler.sendEmptyMessage(0); // 发送消息
		}
	}
}
