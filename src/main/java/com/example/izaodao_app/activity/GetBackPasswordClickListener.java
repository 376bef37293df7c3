/*
 * Routes clicks on the password recovery page by view id. Back closes the page. Get-code checks
 * the phone number and requests a code. Next checks the number and the typed code before verifying
 * both.
 */
package com.example.izaodao_app.activity;

import android.view.View;

import com.example.izaodao_app.R;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.Tool;

/**
 * View.setOnClickListener
 */
class GetBackPasswordClickListener implements View.OnClickListener {

	/**
	 * 找要密码页面
	 */
	final GetBackPassWordByPhoneActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	GetBackPasswordClickListener(GetBackPassWordByPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reg_back:// 返回
			activity.closeActivity();
			break;
		case R.id.reg_getcode_btn:// 获取验证码
			if (activity.checkPhoneNumber()) {
				// startCacheWork is called before the code is requested. Nothing is sent when
				// checkPhoneNumber fails.
				activity.startCacheWork();
				activity.sendVerifyCode(activity.phoneNumber);
			}
			break;
		case R.id.reg_next_btn:// 下一步
			if (activity.checkPhoneNumber()) {
				String code = activity.codeEdit.getText().toString();
				// An empty code or phone number shows a prompt instead of verifying.
				if (Tool.isStringEnable(code) && Tool.isStringEnable(activity.phoneNumber)) {
					activity.verifyCode(activity.phoneNumber, code);
				} else {
					ILog.makeText("请输入验证码");
				}
			}
			break;
		}
	}

}
