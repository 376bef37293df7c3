/*
 * Handles UI messages for the password recovery page. Message 1 carries an Integer code and shows
 * a matching notice. Message 3 is a countdown tick for the send-code button. Message 4 resets the
 * countdown to 60 and restores the button.
 */
package com.example.izaodao_app.activity;

import android.os.Handler;
import android.os.Message;

import com.example.izaodao_app.R;
import com.example.izaodao_app.util.MyToast;

/**
 * handler GetBackPassWordByPhoneActivity
 */
class GetBackPasswordHandler extends Handler {

	/**
	 * 找要密码页面
	 */
	final GetBackPassWordByPhoneActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	GetBackPasswordHandler(GetBackPassWordByPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// obj must be an Integer. Codes other than 1 and 2 show nothing, but startLoadWork
			// still runs.
			switch ((Integer) msg.obj) {
			case 1:
				/**
				 * 手机不存在,去注册
				 */
				MyToast.ShowToast(activity, "您的手机未注册,请先注册!");
				activity.closeActivity();
				break;
			case 2:
				/**
				 * 服务异常
				 */
				MyToast.ShowToast(activity, "服务器异常,请稍后重试!");
				break;
			}
			activity.startLoadWork();
			break;
		case 3:
			// Zero is still shown. Starting from 60, the ticks show 59 down to 0, and the 61st
			// tick, at -1, stops the timer and enables both buttons again.
			if (activity.countdownSeconds >= 0) {
				activity.sendCodeButton.setText(activity.countdownSeconds + "秒后再获取");
			} else {
				activity.timer.cancel();
				activity.timerTask.cancel();
				activity.timerTask = null;
				activity.sendCodeButton.setEnabled(true);
				activity.submitButton.setEnabled(true);
				activity.sendCodeButton.setText("获取验证码");
				activity.sendCodeButton.setBackgroundColor(activity.getColorById(R.color.secondary_color));
			}
			break;
		case 4:
			activity.countdownSeconds = 60;
			activity.sendCodeButton.setText("获取验证码");
			activity.sendCodeButton
					.setBackgroundColor(activity.getColorById(R.color.secondary_color));
			break;
		}
	}
}
