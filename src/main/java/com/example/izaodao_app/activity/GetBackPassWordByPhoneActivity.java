/*
 * Password recovery by phone: the user enters an 11-digit number, requests an SMS code, then
 * submits the code. sendVerifyCode locks the send button and phone field, remembers the number and
 * posts the request. verifyCode posts the mobile and code for checking. Results go to dedicated
 * response and error listeners. Requests are tagged with the page name and cancelled in onDestroy.
 * onResume closes the screen once MyDB.IS_REGISTER_SUCCESS is set.
 */
package com.example.izaodao_app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.api.ApiUrls;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyToast;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.util.UseString;
import com.example.izaodao_app.util.VolleyTool;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 手机找回密码
 *
 */
public class GetBackPassWordByPhoneActivity extends BaseActivity {

	/**
	 * 电话号
	 */
	EditText phoneEdit;
	/**
	 * 验证码
	 */
	EditText codeEdit;
	/**
	 * 保存电话号码的String
	 */
	String phoneNumber;
	Button sendCodeButton;
	Button submitButton;

	int countdownSeconds = 60;
	/**
	 * 计时器
	 */
	Timer timer;
	TimerTask timerTask;

	private final int stateOne = 1;
	private final int stateThree = 3;
	private final int stateFour = 4;

	@SuppressLint("HandlerLeak")
	Handler eventHandler = new GetBackPasswordHandler(this);

	private void initViews() {
		ImageButton backButton = (ImageButton) findViewById(R.id.reg_back);
		TextView topTitle = (TextView) findViewById(R.id.determinelogo_textview_topname_determinelogoactivity);
		topTitle.setText("修改密码");
		phoneEdit = (EditText) findViewById(R.id.getPhone_editText_forgetPhoneNumber_activity);
		codeEdit = (EditText) findViewById(R.id.phoneCode_editText_forgetPhoneNumber_activity);
		submitButton = (Button) findViewById(R.id.reg_next_btn);
		sendCodeButton = (Button) findViewById(R.id.reg_getcode_btn);

		// Each of the three buttons gets its own GetBackPasswordClickListener bound to this
		// activity.
		sendCodeButton.setOnClickListener(new GetBackPasswordClickListener(this));
		backButton.setOnClickListener(new GetBackPasswordClickListener(this));
		submitButton.setOnClickListener(new GetBackPasswordClickListener(this));
	}

	/**
	 * 发送短信验证码
	 *
	 */
	public void sendVerifyCode(String mobile) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("type", "login");
		params.put("cat", "app手机网校");
		// The tag places the UMENG_CHANNEL manifest meta-data value between a fixed prefix and
		// suffix.
		params.put("tag", "APP-AN-" + Tool.getAppMetaData(this, "UMENG_CHANNEL") + "-ZDWX");

		// Disabled before the request goes out so repeated taps cannot send it twice; nothing in
		// this method re-enables either view.
		sendCodeButton.setEnabled(false);
		phoneEdit.setEnabled(false);

		// Saves the number actually sent, overwriting the value checkPhoneNumber stored.
		phoneNumber = mobile;

		VolleyTool.getInstance(this).connectToNetWorkUseString(getPageName(),
				ApiUrls.getVerificationCodeUrl, params, new VerifyCodeResponseListener(this),
				new VerifyCodeErrorListener(this));
	}

	/**
	 * 对比验证码
	 *
	 */
	public void verifyCode(String mobile, String code) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("code", code);

		// Also locks the send button while the code is being checked.
		sendCodeButton.setEnabled(false);

		VolleyTool.getInstance(this).connectToNetWorkUseString(getPageName(),
				ApiUrls.checkVerificationCodeUrl, params, new CheckCodeResponseListener(this),
				new CheckCodeErrorListener(this));
	}

	/**
	 * 检测号码是否正确
	 *
	 * @return boolean
	 */
	public boolean checkPhoneNumber() {
		// Side effect: copies the field's text into phoneNumber. Returns true only when the text
		// is exactly 11 characters and UseString.decide_phoneNumber accepts it; otherwise it shows
		// a toast. Any exception is logged and yields false.
		boolean isRight = false;
		phoneNumber = String.valueOf(phoneEdit.getText());
		try {
			if (phoneNumber.length() != 11) {
				MyToast.ShowToast(this, "请输入11位手机号码!");
			} else if (!UseString.decide_phoneNumber(phoneNumber)) {
				MyToast.ShowToast(this, "请输入正确的手机号码!");
			} else {
				isRight = true;
			}
		} catch (Exception e) {
			Log.e(getPageName(), "DecideLogin()");
		}

		return isRight;
	}

	public void closeActivity() {
		finish();
		MyTransition.ComeOut(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_get_password_by_phone);

		initViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels every pending request tagged with this page's name, so no callback arrives after
		// the activity is destroyed.
		VolleyTool.getInstance(this).cancelAll(getPageName());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes the screen with the exit transition and then still passes the event to
			// super.
			closeActivity();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();

		// A static flag checked on every resume; once set, this screen closes as soon as it is
		// shown again.
		if(MyDB.IS_REGISTER_SUCCESS) {
			closeActivity();
		}
	}
}
