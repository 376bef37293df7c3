/*
 * Login screen with two modes, username and password or phone and SMS code, switched by showing
 * one of two layouts. Each request goes through Volley with listener classes that call back into
 * this activity. A reply passes into handleLoginResult, which for "y" saves the login flag and
 * uid. Depending on the "alarmOpenClose" preference it then either fetches the latest lesson or
 * goes straight to setAlarmAndEnter, which schedules lesson reminders from alarmList and finishes
 * the screen.
 */
package com.example.izaodao_app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.izaodao_app.R;
import com.example.izaodao_app.activity.fragment.PersonerFragment;
import com.example.izaodao_app.api.ApiUrls;
import com.example.izaodao_app.json.SetBeforeTime;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyToast;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.util.UseString;
import com.example.izaodao_app.util.VolleyTool;
import com.example.izaodao_app.value.Alarm;
import com.example.izaodao_app.value.AlarmObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 登录页面：账号密码登录与手机验证码登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 密码登录区域、验证码登录区域
	 */
	private LinearLayout passwordLayout;
	private LinearLayout codeLayout;

	/**
	 * 用户名、密码
	 */
	private EditText usernameEdit;
	private EditText passwordEdit;

	/**
	 * 手机号、验证码
	 */
	private EditText phoneEdit;
	private EditText codeEdit;

	/**
	 * 发送验证码按钮
	 */
	Button sendCodeButton;

	/**
	 * 倒计时剩余秒数
	 */
	int secondsLeft;

	/**
	 * 计时器
	 */
	Timer timer;
	/**
	 * The timer is cancelled on a successful login and in onDestroy.
	 */
	TimerTask timerTask;

	/**
	 * 上课闹钟列表
	 */
	List<AlarmObject> alarmList;

	@SuppressLint("HandlerLeak")
	Handler loginHandler = new LoginHandler(this);

	private void initViews() {
		findViewById(R.id.ib_login_back).setOnClickListener(this);
		findViewById(R.id.tv_login_tab_password).setOnClickListener(this);
		findViewById(R.id.tv_login_tab_code).setOnClickListener(this);
		passwordLayout = (LinearLayout) findViewById(R.id.ll_login_password);
		codeLayout = (LinearLayout) findViewById(R.id.ll_login_code);
		usernameEdit = (EditText) findViewById(R.id.et_login_username);
		passwordEdit = (EditText) findViewById(R.id.et_login_password);
		phoneEdit = (EditText) findViewById(R.id.et_login_phone);
		codeEdit = (EditText) findViewById(R.id.et_login_code);
		sendCodeButton = (Button) findViewById(R.id.bt_login_send_code);
		sendCodeButton.setOnClickListener(this);
		findViewById(R.id.bt_login).setOnClickListener(this);
		findViewById(R.id.bt_login_code).setOnClickListener(this);
		findViewById(R.id.tv_login_register).setOnClickListener(this);
		findViewById(R.id.tv_login_forget).setOnClickListener(this);

		// 默认显示密码登录
		passwordLayout.setVisibility(View.VISIBLE);
		codeLayout.setVisibility(View.GONE);
	}

	/**
	 * 判断手机号码是否合法
	 */
	private boolean checkPhoneNumber(String phoneNumber) {
		// Length is checked before format, so a 10-digit number gets the length message. Any
		// exception, such as one from a null number, is logged and the method returns false.
		boolean can = false;
		try {
			if (phoneNumber.length() != 11) {
				MyToast.ShowToast(this, "请输入11位手机号码!");
			} else if (!UseString.decide_phoneNumber(phoneNumber)) {
				MyToast.ShowToast(this, "请输入正确的手机号码!");
			} else {
				can = true;
			}
		} catch (Exception e) {
			ILog.e(getPageName(), "checkPhoneNumber()");
		}
		return can;
	}

	/**
	 * 账号密码登录
	 */
	private void login() {
		String username = usernameEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		// Only an exactly empty string is rejected, so a value of spaces is still sent.
		if (username.equals("")) {
			MyToast.ShowToast(this, "请输入用户名");
			return;
		}
		if (password.equals("")) {
			MyToast.ShowToast(this, "请输入密码");
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", username);
		params.put("password", password);
		startCacheWork();
		VolleyTool.getInstance(this).connectToNetWorkUseString(getPageName(),
				ApiUrls.loginUrl, params, new LoginResponseListener(this),
				new LoginErrorListener(this));
	}

	/**
	 * 发送登录验证码
	 */
	private void sendLoginCode() {
		String mobile = phoneEdit.getText().toString();
		if (!checkPhoneNumber(mobile)) {
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("type", "login");
		params.put("cat", "app手机网校");
		// The tag includes the UMENG_CHANNEL value from the app's meta-data.
		params.put("tag", "APP-AN-" + Tool.getAppMetaData(this, "UMENG_CHANNEL") + "-ZDWX");
		startCacheWork();
		// The button stays disabled until a listener or a failed handleLoginResult enables it
		// again, which stops repeat requests.
		sendCodeButton.setEnabled(false);
		VolleyTool.getInstance(this).connectToNetWorkUseString(getPageName(),
				ApiUrls.getVerificationCodeUrl, params, new LoginCodeListener(this),
				new LoginCodeErrorListener(this));
	}

	/**
	 * 验证码登录
	 */
	private void loginByCode() {
		String mobile = phoneEdit.getText().toString();
		if (!checkPhoneNumber(mobile)) {
			return;
		}
		String code = codeEdit.getText().toString();
		if (code.equals("")) {
			MyToast.ShowToast(this, "请输入验证码");
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("code", code);
		startCacheWork();
		// Code login also disables the send-code button. LoginByCodeErrorListener enables it again
		// on a network failure.
		sendCodeButton.setEnabled(false);
		VolleyTool.getInstance(this).connectToNetWorkUseString(getPageName(),
				ApiUrls.loginVerificationCodeUrl, params, new LoginByCodeResponseListener(this),
				new LoginByCodeErrorListener(this));
	}

	/**
	 * 登录返回值处理："y"为成功，否则为要显示的信息
	 */
	void handleLoginResult(String result) {
		// Any result other than "y" is treated as a failure and shown as the toast text.
		if ("y".equals(result)) {
			SharedPreferences sharePreferences = MyDB.getSharePreferences(this);
			SharedPreferences.Editor editor = sharePreferences.edit();
			editor.putBoolean("AUTO_ISCHECK", true);
			editor.putString("userUid", MyDB.publicUid);
			editor.commit();
			PersonerFragment.loginRefreshed = true;
			if (timer != null) {
				timer.cancel();
			}

			// 若开启了闹钟，则获取最近一节课的时间
			if (sharePreferences.getBoolean("alarmOpenClose", true)) {
				Map<String, String> params = new HashMap<String, String>();
				params.put("uid", MyDB.publicUid);
				startCacheWork();
				VolleyTool.getInstance(this).connectToNetWorkUseString(getPageName(),
						ApiUrls.lastLessonUrl, params, new LastLessonResponseListener(this),
						new LastLessonErrorListener(this));
			} else {
				setAlarmAndEnter();
			}
		} else {
			MyToast.ShowToast(this, result);
			if (secondsLeft <= 0) {
				sendCodeButton.setEnabled(true);
			}
		}
	}

	/**
	 * 设置上课提醒后进入应用
	 */
	void setAlarmAndEnter() {
		// The lead time defaults to 15. Values 1 and 2 are applied as hours and 5, 15 and 30 as
		// minutes. Any other value, such as 10, leaves alarmList unchanged but the alarms are
		// still set.
		int time = MyDB.getSharePreferences(this).getInt("alarmWathTime", 15);
		if (alarmList != null && alarmList.size() > 0) {
			switch (time) {
			case 1:
			case 2:
				alarmList = SetBeforeTime.setBeforeTimeHour(time, alarmList);
				break;
			case 5:
			case 15:
			case 30:
				alarmList = SetBeforeTime.setBeforeTimeMin(time, alarmList);
				break;
			}
			new Alarm(this, alarmList).setAlarm();
		}
		// The screen finishes whether or not any alarm was set.
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_login_back:
			finish();
			break;
		case R.id.tv_login_tab_password:
			passwordLayout.setVisibility(View.VISIBLE);
			codeLayout.setVisibility(View.GONE);
			break;
		case R.id.tv_login_tab_code:
			passwordLayout.setVisibility(View.GONE);
			codeLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.bt_login:
			login();
			break;
		case R.id.bt_login_send_code:
			sendLoginCode();
			break;
		case R.id.bt_login_code:
			loginByCode();
			break;
		case R.id.tv_login_register:
			startActivity(new Intent(this, RegisterActivity.class));
			MyTransition.ComeIn(this);
			break;
		case R.id.tv_login_forget:
			startActivity(new Intent(this, GetBackPassWordByPhoneActivity.class));
			MyTransition.ComeIn(this);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);
		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The registration flag is cleared each time this screen comes back to the front.
		MyDB.IS_REGISTER_SUCCESS = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
		}
	}
}
