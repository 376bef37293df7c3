/*
 * Second registration step: reads the phone number and verification code from the launching
 * Intent, asks for the password twice, checks it locally and posts tel, code, password and channel
 * tags to the register endpoint. onCreate closes the screen at once if either extra is missing,
 * before any view is bound. A tap on submit runs checkPassword first and calls register only when
 * it returns true. The network reply goes to the submit and error listeners passed to VolleyTool.
 */
package com.example.izaodao_app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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

public class RegisterNextActivity extends BaseActivity implements View.OnClickListener {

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

	// 提交注册
	Button submit;

	/**
	 * Builds the form from the stored phone and code plus the password that has already passed the
	 * checks. Submit is disabled before the request is sent, so a second tap cannot queue another
	 * request while the first one is running.
	 */
	private void register(String passwordString) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("tel", phone);
		params.put("code", code);
		params.put("password", passwordString);
		params.put("cat", "app手机网校");
		// The tag wraps the UMENG_CHANNEL manifest meta-data value, so a channel value of X gives
		// APP-AN-X-CXXT.
		params.put("tag",
				"APP-AN-"
						+ Tool.getAppMetaData(RegisterNextActivity.this,
								"UMENG_CHANNEL") + "-CXXT");
		startCacheWork();
		// 关闭按钮，防止多次点击
		submit.setEnabled(false);
		// 提交注册
		VolleyTool.getInstance(RegisterNextActivity.this)
				.connectToNetWorkUseString(getPageName(), ApiUrls.registerUrl,
						params, new RegisterSubmitListener(RegisterNextActivity.this),
						new RegisterSubmitErrorListener(RegisterNextActivity.this));
	}
	
	/**
	 * 判断密码是否合法
	 * 
	 * @param psString
	 *            密码
	 * @param cpString
	 *            确认密码
	 * @return 密码是否合法
	 */
	public boolean checkPassword(String psString, String cpString) {
		// The checks run in a fixed order and only the first failure is toasted: empty password,
		// empty confirmation, mismatch, then the length and character rules. f stays false unless
		// every check passes.
		boolean f = false;
		if (psString.equals("")) {
			MyToast.ShowToast(RegisterNextActivity.this, "密码不能为空");
		} else if (cpString.equals("")) {
			MyToast.ShowToast(RegisterNextActivity.this, "确认密码不能为空");
		} else if (!psString.equals(cpString)) {
			MyToast.ShowToast(RegisterNextActivity.this, "两次密码不一致");
		} else if (psString.length() <= 16 && psString.length() >= 6) {
			// Both strings are equal at this point, so checking the confirmation is the same as
			// checking the password.
			if (UseString.decideUserPs(cpString)) {
				f = true;
			} else {
				MyToast.ShowToast(RegisterNextActivity.this, "请输入6-16位数字、字母或常用符号");
			}
		} else {
			MyToast.ShowToast(RegisterNextActivity.this, "请输入6-16位数字、字母或常用符号");
		}

		return f;
	}

	public void exit() {
		this.finish();
		MyTransition.ComeOut(RegisterNextActivity.this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.ib_back:
			exit();
			break;
		// 完成
		case R.id.btn_submit:
			String ps = password.getText().toString();
			String cpString = confirmPassword.getText().toString();
			if (checkPassword(ps, cpString)) {
				register(ps);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reg2);
		findViewById(R.id.ib_back).setOnClickListener(this);
		Intent intent = getIntent();
		phone = intent.getStringExtra("tel");
		code = intent.getStringExtra("code");
		// 如果参数不存在直接退出
		if (!Tool.isStringEnable(phone) || !Tool.isStringEnable(code)) {
			ILog.makeText("手机号码丢失，请重新开始注册");
			this.exit();
			return;
		}
		((TextView) findViewById(R.id.tv_phone)).setText("手机号码："
				+ phone);
		password = (EditText) findViewById(R.id.et_password);
		confirmPassword = (EditText) findViewById(R.id.et_confirm_password);
		submit = (Button) findViewById(R.id.btn_submit);
		submit.setOnClickListener(this);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
		}
		return super.onKeyDown(keyCode, event);
	}


}
