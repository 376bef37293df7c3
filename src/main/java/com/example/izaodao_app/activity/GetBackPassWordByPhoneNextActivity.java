/*
 * Second step of password recovery by phone, where the user sets a new password. The phone number
 * and verification code come from the intent extras "tel" and "code", and a missing value closes
 * the page at once. On confirm, the two password fields are checked locally and only a valid pair
 * is posted to updatePasswordUrl together with the phone and code. The reply is handled by
 * ResetPasswordResponseListener or ResetPasswordErrorListener.
 */
package com.example.izaodao_app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.api.ApiUrls;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyToast;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.util.UseString;
import com.example.izaodao_app.util.VolleyTool;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机找回密码第二步：设置新密码
 */
public class GetBackPassWordByPhoneNextActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 手机号码
	 */
	private String phone;
	/**
	 * 验证码
	 */
	private String code;
	/**
	 * 密码
	 */
	private EditText password;
	/**
	 * 确认密码
	 */
	private EditText confirmPassword;

	// 确认修改
	Button confirmButton;

	/**
	 * 判断密码是否合法
	 */
	private boolean checkPassword(String psString, String cpString) {
		// Checks run in order and only the first failure shows a toast: empty password, empty
		// confirmation, mismatch, then length and characters. For example "abc12" twice passes the
		// first three checks but fails the length check of 6 to 16 inclusive.
		boolean f = false;
		if (psString.equals("")) {
			MyToast.ShowToast(this, "密码不能为空");
		} else if (cpString.equals("")) {
			MyToast.ShowToast(this, "确认密码不能为空");
		} else if (!psString.equals(cpString)) {
			MyToast.ShowToast(this, "两次密码不一致");
		} else if (psString.length() <= 16 && psString.length() >= 6
				&& UseString.decideUserPs(cpString)) {
			f = true;
		} else {
			MyToast.ShowToast(this, "请输入6-16位数字、字母或常用符号");
		}
		return f;
	}

	/**
	 * 提交新密码
	 */
	private void resetPassword(String passwordString) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("tel", phone);
		params.put("code", code);
		params.put("password", passwordString);
		startCacheWork();
		// 关闭按钮，防止多次点击
		confirmButton.setEnabled(false);
		// The request tag is the page name, and the confirm button stays disabled until code
		// outside this class enables it again.
		VolleyTool.getInstance(this).connectToNetWorkUseString(getPageName(),
				ApiUrls.updatePasswordUrl, params, new ResetPasswordResponseListener(this),
				new ResetPasswordErrorListener(this));
	}

	/**
	 * 关闭页面
	 */
	public void exit() {
		finish();
		MyTransition.ComeOut(GetBackPassWordByPhoneNextActivity.this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.backname_determinelogo_activity:
			exit();
			break;
		// 确定
		case R.id.bt_confirm_password:
			String ps = password.getText().toString();
			String cpString = confirmPassword.getText().toString();
			if (checkPassword(ps, cpString)) {
				resetPassword(ps);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_getpass_phone_next);
		findViewById(R.id.backname_determinelogo_activity).setOnClickListener(this);
		((TextView) findViewById(R.id.determinelogo_textview_topname_determinelogoactivity)).setText("修改密码");
		// The extras are read before any field is bound, because a missing value makes onCreate
		// return early.
		Intent intent = getIntent();
		phone = intent.getStringExtra("tel");
		code = intent.getStringExtra("code");
		// 如果参数不存在直接退出
		if (!Tool.isStringEnable(phone) || !Tool.isStringEnable(code)) {
			ILog.makeText("手机号码丢失，请重新获取验证码");
			exit();
			return;
		}
		((TextView) findViewById(R.id.tv_phone)).setText("手机号码：" + phone);
		password = (EditText) findViewById(R.id.et_password);
		confirmPassword = (EditText) findViewById(R.id.et_confirm_password);
		confirmButton = (Button) findViewById(R.id.bt_confirm_password);
		confirmButton.setOnClickListener(this);
	}
}
