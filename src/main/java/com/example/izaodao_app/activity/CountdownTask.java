/*
 * Each run lowers the recovery page's countdownSeconds by one and posts message 3 to eventHandler;
 * 3 is the countdown branch in GetBackPasswordHandler.
 */
package com.example.izaodao_app.activity;

import java.util.TimerTask;

/**
 * 倒计时任务
 *
 */
class CountdownTask extends TimerTask {
	
	final VerifyCodeResponseListener listener;
	
	CountdownTask(VerifyCodeResponseListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.activity.countdownSeconds--;
		listener.activity.eventHandler.sendEmptyMessage(3);
	}
}
