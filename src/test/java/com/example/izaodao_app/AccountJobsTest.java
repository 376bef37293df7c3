/*
 * Robolectric tests that drive the account screens through the Phone helper, typing into and
 * clicking views by id name, against SchoolServer, which hands back the last verification code it
 * sent to a number. Each test gets a fresh Phone and shuts it down afterwards. Results are read
 * from the latest toast, screen text, MyDB.publicUid and the izaodao_config preferences. The known
 * number logs in as user 17 with password abc123; a newly registered number becomes user 19.
 */
package com.example.izaodao_app;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;

import com.example.izaodao_app.activity.GetBackPassWordByPhoneActivity;
import com.example.izaodao_app.activity.GetBackPassWordByPhoneNextActivity;
import com.example.izaodao_app.activity.IZaodaoMainActivity;
import com.example.izaodao_app.activity.LoginActivity;
import com.example.izaodao_app.activity.RegisterActivity;
import com.example.izaodao_app.activity.RegisterNextActivity;
import com.example.izaodao_app.util.MyDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import phone.Phone;
import school.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: password and code login, register, reset password, log out; run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	Phone phone;

	/**
	 * A new Phone for every test, shut down in tearDown, so each test starts its own session.
	 */
	@Before
	public void setUp() {
		phone = new Phone();
	}

	@After
	public void tearDown() {
		phone.shutDown();
	}

	/**
	 * Reads the preferences through MyDB itself, so the test sees the same file the app commits
	 * to.
	 */
	SharedPreferences prefs() {
		return MyDB.getSharePreferences(RuntimeEnvironment.getApplication());
	}

	/**
	 * Only the most recent toast can be read, so each toast check has to follow the action that
	 * raised it.
	 */
	String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Logs in with a password on the login screen shown. */
	void logIn(String username, String password) {
		phone.type("et_login_username", username);
		phone.type("et_login_password", password);
		phone.click("bt_login");
	}

	@Test
	public void passwordLoginFromMeShowsTheUserSetsTheAlarmsAndAWrongPasswordShowsTheMessage() {
		// No stored login, so the Me tab shows the login prompt instead of a user name.
		phone.saveLogin(false);
		phone.launch(IZaodaoMainActivity.class);
		phone.click("main_tab_me");
		assertEquals("请登录", phone.text("usernameText"));
		// The activity that click returns is kept; later it is used to reach the alarm service.
		Activity login = phone.click("layout_account");
		assertTrue(login instanceof LoginActivity);

		// A wrong password leaves the login screen up, shows the error toast and keeps publicUid
		// at its empty logged-out value.
		logIn("13800138000", "wrong");
		assertTrue(phone.current() instanceof LoginActivity);
		assertEquals("用户名或密码错误", toast());
		assertEquals("", MyDB.publicUid);

		// Only the password is typed again; the username field keeps its earlier text.
		phone.type("et_login_password", "abc123");
		assertTrue(phone.click("bt_login") instanceof IZaodaoMainActivity);
		assertEquals("17", MyDB.publicUid);
		// A successful login stores the auto-login flag and the uid 17 in preferences and shows
		// the logout button.
		assertTrue(prefs().getBoolean("AUTO_ISCHECK", false));
		assertEquals("17", prefs().getString("userUid", ""));
		assertEquals("张三", phone.text("usernameText"));
		assertTrue(phone.find("btn_logout").isShown());
		// The alarm service is reached through the login activity kept earlier; the check only
		// asks that some alarm is scheduled, not which one.
		AlarmManager alarms = (AlarmManager) login.getSystemService(Context.ALARM_SERVICE);
		assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
	}

	@Test
	public void codeLoginCountsDownAndLogsInWithTheSentCode() {
		phone.launch(LoginActivity.class);
		// Switches to the code tab; pressing login with no code typed gives the enter-code toast.
		phone.click("tv_login_tab_code");
		phone.type("et_login_phone", "13800138000");
		phone.click("bt_login_code");
		assertEquals("请输入验证码", toast());

		phone.click("bt_login_send_code");
		Button send = (Button) phone.find("bt_login_send_code");
		// After sending, the button is disabled and counts down; the pattern accepts 50 to 59
		// seconds left, so a little clock movement after the tap still passes.
		assertFalse(send.isEnabled());
		assertTrue(send.getText().toString().matches("5\\d秒后再获取"));
		String code = SchoolServer.lastCode("13800138000");
		assertNotNull(code);

		phone.type("et_login_code", code);
		// isFinishing shows that the login screen closed itself after the code login.
		assertTrue(phone.click("bt_login_code").isFinishing());
		assertEquals("17", MyDB.publicUid);
		assertEquals("17", prefs().getString("userUid", ""));
	}

	@Test
	public void registerRefusesAKnownPhoneAndTheNewUserCanLogIn() {
		phone.launch(LoginActivity.class);
		assertTrue(phone.click("tv_login_register") instanceof RegisterActivity);
		phone.type("et_phoneNumber", "13800138000");
		// The known number is refused before any code is sent, and the button stays enabled for
		// another try.
		phone.click("getCode");
		assertEquals("手机已注册，请重试", toast());
		assertTrue(phone.find("getCode").isEnabled());

		phone.type("et_phoneNumber", "13900139000");
		phone.click("getCode");
		// A new number gets a code and the send button disables during the countdown.
		assertFalse(phone.find("getCode").isEnabled());
		// A wrong code keeps the first step open and shows the error toast.
		phone.type("et_verifyCode", "000000");
		phone.click("codeCommit");
		assertEquals("验证码错误，请重新输入", toast());
		phone.type("et_verifyCode", SchoolServer.lastCode("13900139000"));
		assertTrue(phone.click("codeCommit") instanceof RegisterNextActivity);
		assertEquals("手机号码：13900139000", phone.text("tv_phone"));

		// Two different passwords are refused with a toast before anything is submitted.
		phone.type("et_password", "newpass1");
		phone.type("et_confirm_password", "newpass2");
		phone.click("btn_submit");
		assertEquals("两次密码不一致", toast());
		phone.type("et_confirm_password", "newpass1");
		// the register screen closes itself behind the finished step: back at login, not logged in
		assertTrue(phone.click("btn_submit") instanceof LoginActivity);
		assertEquals("注册成功!", toast());
		// Registering does not log in: publicUid stays empty until the explicit login below.
		assertEquals("", MyDB.publicUid);
		// a later visit stays open
		assertTrue(phone.click("tv_login_register") instanceof RegisterActivity);
		// Backs out of the second visit so the login below runs on the login screen with the new
		// account.
		phone.click("mybackup_ImageButton");

		logIn("13900139000", "newpass1");
		assertTrue(phone.current().isFinishing());
		assertEquals("19", MyDB.publicUid);
	}

	@Test
	public void resetPasswordLetsTheNewPasswordInAndKeepsTheOldOneOut() {
		phone.launch(LoginActivity.class);
		assertTrue(phone.click("tv_login_forget") instanceof GetBackPassWordByPhoneActivity);
		// A five-digit number fails the 11-digit check with a toast.
		phone.type("getPhone_editText_forgetPhoneNumber_activity", "12345");
		phone.click("reg_getcode_btn");
		assertEquals("请输入11位手机号码!", toast());

		phone.type("getPhone_editText_forgetPhoneNumber_activity", "13800138000");
		phone.click("reg_getcode_btn");
		// A valid number starts the countdown on the send-code button.
		assertTrue(phone.text("reg_getcode_btn").endsWith("秒后再获取"));
		phone.type("phoneCode_editText_forgetPhoneNumber_activity", SchoolServer.lastCode("13800138000"));
		assertTrue(phone.click("reg_next_btn") instanceof GetBackPassWordByPhoneNextActivity);
		phone.type("et_password", "secret9");
		phone.type("et_confirm_password", "secret9");
		// both steps close: back at login
		assertTrue(phone.click("bt_confirm_password") instanceof LoginActivity);
		assertEquals("修改成功!", toast());

		// After the reset the old password is refused; the new one logs in as user 17 again.
		logIn("13800138000", "abc123");
		assertEquals("用户名或密码错误", toast());
		assertEquals("", MyDB.publicUid);
		phone.type("et_login_password", "secret9");
		assertTrue(phone.click("bt_login").isFinishing());
		assertEquals("17", MyDB.publicUid);
	}

	@Test
	public void logoutForgetsTheUserAndHomeShowsTheTrialClasses() {
		// Starts with a stored login, so Home lists the user's class, not the trial classes.
		phone.saveLogin(true);
		phone.launch(IZaodaoMainActivity.class);
		assertTrue(phone.screenText().contains("日语N3班"));
		phone.click("main_tab_me");
		assertEquals("张三", phone.text("usernameText"));
		phone.click("btn_logout");
		assertTrue(phone.screenText().contains("确定退出登录吗？"));
		// Confirms the logout dialog.
		phone.click("positive_button");
		assertEquals("请登录", phone.text("usernameText"));
		assertFalse(phone.find("btn_logout").isShown());
		assertEquals("", MyDB.publicUid);
		// The default true makes this fail if the key were simply missing, so logout must actually
		// write false.
		assertFalse(prefs().getBoolean("AUTO_ISCHECK", true));

		phone.click("main_tab_class");
		// After logging out, Home lists the trial class and no longer the user's class.
		phone.click("blank_rl");
		String home = phone.screenText();
		assertTrue(home.contains("零基础体验课"));
		assertFalse(home.contains("日语N3班"));
	}
}
