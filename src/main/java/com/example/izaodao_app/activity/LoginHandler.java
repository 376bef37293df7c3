/*
 * Runs login page work on the handler's thread. Message 1 passes its String obj to
 * handleLoginResult, message 2 calls setAlarmAndEnter, and message 3 is a send-code countdown tick
 * driven by secondsLeft.
 */
package com.example.izaodao_app.activity;

import android.os.Handler;
import android.os.Message;

import com.example.izaodao_app.R;

/**
 * handler LoginActivity
 */
class LoginHandler extends Handler {

	/**
	 * 登陆页面
	 */
	final LoginActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 1:// 登录返回值处理
			String result = (String) msg.obj;
			activity.handleLoginResult(result);
			break;

		case 2:// 登录返回后，处理闹钟提醒
			activity.setAlarmAndEnter();
			break;

		case 3:
			// While secondsLeft is above zero, the count is shown. At 0, the button is restored
			// and enabled, and both timerTask and timer are cancelled.
			if (activity.secondsLeft > 0) {
				activity.sendCodeButton.setText(activity.secondsLeft + "秒后再获取");
			} else {
				activity.sendCodeButton.setText("发送验证码");
				activity.sendCodeButton.setBackgroundColor(activity.getColorById(R.color.secondary_color));
				activity.sendCodeButton.setEnabled(true);
				activity.timerTask.cancel();
				activity.timer.cancel();
			}
			break;
		}
		super.handleMessage(msg);
	}

}
