/*
 * Timer-thread task that asks for a progress update only while audio plays and the SeekBar is not
 * pressed, so it never overrides a drag.
 */
package com.example.izaodao_app.view;

import java.util.TimerTask;

/**
 * 定时器的任务内容 通过handler 发送消息 进行seekbar进度的更新
 */
class ProgressTimerTask extends TimerTask {
	final AnswerPopupView owner;

	ProgressTimerTask(AnswerPopupView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.mediaPlayer != null && owner.mediaPlayer.isPlaying() && !owner.seekBar.isPressed()) {
			owner.progressHandler.sendEmptyMessage(0); // 发送消息
		}
	}
}
