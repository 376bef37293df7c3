/*
 * Thread that posts one message with code RESULT_BASE to the activity's handler, so the handling
 * runs on the handler's thread instead of this one.
 */
package com.example.izaodao_app.activity;

import android.os.Message;

class MessageSendThread extends Thread {
	final BaseActivity activity;
	MessageSendThread(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		Message message = new Message();
		message.what = activity.RESULT_BASE;
		activity.handler.sendMessage(message);
	}
}
