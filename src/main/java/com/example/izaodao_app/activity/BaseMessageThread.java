/*
 * Posts one message to the base activity's handler from a separate thread, so the work for
 * RESULT_BASE_ALT runs on the handler's own thread.
 */
package com.example.izaodao_app.activity;

import android.os.Message;

/**
 * 消息线程（HANDLER调用线程）
 * 
 */
class BaseMessageThread extends Thread {

	/**
	 * BASEACTIVITY
	 */
	final BaseActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	BaseMessageThread(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = activity.RESULT_BASE_ALT;
		activity.handler.sendMessage(msg);
	}
}
