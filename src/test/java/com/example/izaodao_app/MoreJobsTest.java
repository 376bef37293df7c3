/*
 * Drives the app's "more" screens like a user: pushed messages, settings, live-class reminders,
 * feedback, help and leave requests. Each test builds a new Phone and shuts it down afterwards;
 * startMain saves the login before launching Home, because the screens read it as they load. tap
 * clicks a view and runs only what the main looper already has queued, while tapRow does an item
 * click and then lets the phone settle. For reminders, lessonStarts asks the school directly for
 * the coming lessons, earlier shifts them by the lead time, and alarmTimes reads what the app
 * scheduled, so the two sets can be compared. The checks also read the app's SharedPreferences,
 * MyDB's static lists and Robolectric's toast, alarm and notification shadows.
 */
package com.example.izaodao_app;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.izaodao_app.activity.IZaodaoMainActivity;
import com.example.izaodao_app.activity.MainActivity;
import com.example.izaodao_app.activity.MyMessageActivity;
import com.example.izaodao_app.activity.MyMessageDetailActivity;
import com.example.izaodao_app.activity.WebActivity;
import com.example.izaodao_app.activity.mymore.FeedbackActivity;
import com.example.izaodao_app.activity.mymore.MyMoreFeedbackActivity;
import com.example.izaodao_app.activity.mymore.MyMoreHelpActivity;
import com.example.izaodao_app.activity.senate.SenateAskTimeRecordActivity;
import com.example.izaodao_app.util.MyDB;
import com.umeng.fb.fragment.FeedbackFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "more" jobs: messages, settings, live-class reminders, feedback, help and leave; run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

	/**
	 * The device each test drives; setUp replaces it before every test.
	 */
	Phone phone;

	@Before
	public void setUp() {
		phone = new Phone();
	}

	@After
	public void tearDown() {
		phone.shutDown();
	}

	/** Starts the main screen of an installed app, logged in as user 17 or not. */
	Activity startMain(boolean loggedIn) {
		// Saved before the launch, because Home reads the login as it starts.
		phone.saveLogin(loggedIn);
		return phone.launch(IZaodaoMainActivity.class);
	}

	SharedPreferences prefs() {
		// The app's own preferences, where the settings screens store the switches and the
		// reminder choice the tests read back.
		return MyDB.getSharePreferences(RuntimeEnvironment.getApplication());
	}

	/** Clicks a view whose answer comes at once (no new screen, no request), without waiting for the school. */
	void tap(String idName) {
		// performClick runs the listener at once; idling the main looper then runs what it posted,
		// such as a toast or a dialog.
		phone.find(idName).performClick();
		shadowOf(getMainLooper()).idle();
	}

	/** Taps the row at this position of the list, as a finger on it does. */
	Activity tapRow(String listId, int position) {
		AdapterView<?> list = (AdapterView<?>) phone.find(listId);
		// getChildAt counts only visible children, so the position minus the first visible
		// position finds the row; position 2 with row 0 at the top is child 2.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
		return phone.settle();
	}

	@Test
	public void pushedMessagesAreListedNewestFirstOpenedAndDeleted() {
		startMain(false);
		// Three pushes, the second with a link; the list must show them newest first.
		phone.push("开课通知", null);
		phone.push("活动预告", "http://www.school.example/news/1.html");
		phone.push("第三条", null);
		assertTrue(phone.click("message_ibtn") instanceof MyMessageActivity);
		String shown = phone.screenText();
		assertTrue(shown, shown.indexOf("第三条") < shown.indexOf("活动预告") && shown.indexOf("活动预告") < shown.indexOf("开课通知"));
		// The group's time reads as year-month-day hours:minutes.
		assertTrue(phone.text("tv_message_item_group_time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		assertFalse(phone.find("emptyLayout").isShown());

		// a tap opens the detail; its delete removes the message
		assertTrue(tapRow("messageList", 0) instanceof MyMessageDetailActivity);
		assertEquals("第三条内容", phone.text("tv_messageContent"));
		// Delete asks first; confirming returns to the list without the opened message.
		tap("ib_titleRight");
		assertTrue(phone.click("positive_button") instanceof MyMessageActivity);
		assertEquals(Arrays.asList("活动预告", "开课通知"), titles());

		// a message with a link opens it in WebActivity
		assertTrue(tapRow("messageList", 0) instanceof WebActivity);
		assertEquals("http://www.school.example/news/1.html", MyDB.WebUrl);
		phone.back();

		// long press on the second message while the first is open deletes the second
		ExpandableListView list = (ExpandableListView) phone.find("messageList");
		// Expanding group 0 puts its child row at position 1, so flat position 2 is the second
		// message's group row.
		list.expandGroup(0);
		assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(2), 2, list.getItemIdAtPosition(2)));
		assertTrue(phone.screenText().contains("是否删除此消息?"));
		tap("positive_button");
		assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("活动预告"), titles());

		// delete-all empties the list and shows the empty notice
		tap("ib_right");
		assertTrue(phone.screenText().contains("是否删除全部消息?"));
		tap("positive_button");
		// Delete-all empties MyDB.dbMessageList, which the list is built from.
		assertEquals(0, MyDB.dbMessageList.size());
		assertTrue(phone.find("emptyLayout").isShown());

		// a new message hides the notice again when the list comes back (onResume)
		phone.push("新消息", null);
		((MyMessageActivity) phone.current()).refreshMessages();
		assertFalse(phone.find("emptyLayout").isShown());
		assertEquals(Arrays.asList("新消息"), titles());
	}

	List<String> titles() {
		List<String> titles = new ArrayList<String>();
		// Titles in the order of MyDB.dbMessageList, which the assertions expect newest first.
		for (int i = 0; i < MyDB.dbMessageList.size(); i++) {
			titles.add(MyDB.dbMessageList.get(i).gettitle());
		}
		return titles;
	}

	@Test
	public void settingsFlipTheDownloadSwitchesAndClearTheCache() throws Exception {
		startMain(false);
		// Three MiB of zeros in the cache directory, so the cache size reads as 3M or 3 point
		// something M.
		File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pages.bin");
		OutputStream out = new FileOutputStream(cached);
		out.write(new byte[3 * 1024 * 1024]);
		out.close();
		tap("main_tab_me");
		phone.click("layout_set");
		CheckBox wifi = (CheckBox) phone.find("return_wifi");
		CheckBox downloadAlarm = (CheckBox) phone.find("download_alarm");
		// Both download switches start checked.
		assertTrue(wifi.isChecked() && downloadAlarm.isChecked());
		tap("download_wifi_layout");
		assertFalse(wifi.isChecked());
		// Each read passes the opposite of the expected value as default, so a missing key fails
		// the check.
		assertFalse(prefs().getBoolean("wifidownload", true));
		tap("download_wifi_layout");
		assertTrue(wifi.isChecked() && prefs().getBoolean("wifidownload", false));
		tap("download_alarm_layout");
		assertFalse(downloadAlarm.isChecked() || prefs().getBoolean("downloadAlarm", true));

		String size = phone.text("cache_clear_text");
		// The size text is read before clearing, because the toast quotes it.
		assertTrue(size, size.matches("3(\\.\\d+)?M"));
		tap("cache_clear_layout");
		assertEquals("成功为你清理" + size + "缓存", ShadowToast.getTextOfLatestToast());
		assertEquals("0M", phone.text("cache_clear_text"));
		// Clearing deletes the file and the size drops to 0M.
		assertFalse(cached.exists());
	}

	/** The start times of user 17's coming lessons, as the school's lastLesson lists them. */
	List<Long> lessonStarts() throws Exception {
		// setDoOutput makes HttpURLConnection send a POST, here with uid=17 as the body.
		HttpURLConnection http = (HttpURLConnection) new URL("http://www.school.example/Api/AppNetschool/myClass/type/lastLesson").openConnection();
		http.setDoOutput(true);
		http.getOutputStream().write("uid=17".getBytes(StandardCharsets.UTF_8));
		InputStream in = http.getInputStream();
		// The \A delimiter makes Scanner return the whole answer as one token; the lessons sit in
		// the first element's list.
		JSONArray list = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject(0).getJSONArray("list");
		in.close();
		List<Long> starts = new ArrayList<Long>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject l = list.getJSONObject(i);
			// Local date and time in the system zone, turned into epoch milliseconds, the unit
			// alarm trigger times use.
			starts.add(LocalDateTime.of(l.getInt("start_year"), l.getInt("start_month"), l.getInt("start_day"), l.getInt("start_hour"),
					l.getInt("start_minute")).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
		}
		return starts;
	}

	Set<Long> alarmTimes() {
		Set<Long> times = new HashSet<Long>();
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		// Collected into a set, so the order in which the alarms were scheduled does not matter.
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			times.add(alarm.triggerAtTime);
		}
		return times;
	}

	Set<Long> earlier(List<Long> starts, int minutes) {
		Set<Long> times = new HashSet<Long>();
		for (long start : starts) {
			// The long literal keeps the product in long; 30 minutes moves a start 1800000 ms
			// earlier.
			times.add(start - minutes * 60000L);
		}
		return times;
	}

	/** On 设置: 直播课提醒, then the row; back on 设置, its label. */
	String chooseLeadTime(int row) {
		// Opens the lead-time list from the settings screen, picks the row, and reads the label
		// shown back on settings.
		phone.click("alarm_layout");
		tapRow("alarm_options", row);
		return phone.text("alarm_text");
	}

	@Test
	public void leadTimeIsSavedAndLoginAndHomeSetAnAlarmPerComingLesson() throws Exception {
		LocalDate tomorrow = LocalDate.now().plusDays(1); // class 102's next lesson at 00:10: its alarms fall the day before
		// Class 102 gets one lesson tomorrow from 00:10 to 01:40, on tomorrow's weekday.
		phone.school.school().setTimes("102", tomorrow.toString(), "00:10", "01:40", tomorrow.getDayOfWeek().getValue());
		startMain(false);
		tap("main_tab_me");
		phone.click("layout_set");
		// Row 4 is an hour and is saved as 1; row 0 turns reminders off, and row 3, 30 minutes,
		// turns them back on.
		assertEquals("1小时", chooseLeadTime(4));
		assertEquals(1, prefs().getInt("alarmWathTime", 0));
		phone.click("alarm_layout");
		// On reopening, row 4 shows its check image, marking the saved choice.
		assertTrue(((AdapterView<?>) phone.find("alarm_options")).getChildAt(4).findViewById(R.id.adapter_alarmright_imageview).isShown());
		tapRow("alarm_options", 0);
		assertEquals("不提醒", phone.text("alarm_text"));
		assertFalse(prefs().getBoolean("alarmOpenClose", true));
		assertEquals("30分钟", chooseLeadTime(3));
		assertTrue(prefs().getBoolean("alarmOpenClose", false));
		phone.click("header_back");

		// login fetches the coming lessons and sets an alarm 30 minutes before each
		List<Long> starts = lessonStarts();
		assertFalse(starts.isEmpty());
		phone.click("layout_account");
		((TextView) phone.find("et_login_username")).setText("13800138000");
		((TextView) phone.find("et_login_password")).setText("abc123");
		phone.click("bt_login");
		// The two sets must match exactly: one alarm 30 minutes before each coming lesson, and no
		// others.
		assertEquals(earlier(starts, 30), alarmTimes());

		// the alarm posts the notification; its tap opens the app
		phone.alarm();
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The reminder is posted under id 199, and tapping it opens MainActivity.
		Notification notification = shadowOf(notifications).getNotification(199);
		assertEquals("直播课即将开始", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		// with a lead time of an hour, Home sets the alarms on the next start
		phone.click("layout_set");
		chooseLeadTime(4);
		// Clears the alarms set at login, so only those set by the restart are counted.
		ShadowAlarmManager.reset();
		phone.restart();
		phone.waitAWhile();
		assertEquals(earlier(starts, 60), alarmTimes());
	}

	@Test
	public void feedbackIsSentThanksAndOffersARetryAfterAFailure() {
		startMain(false);
		tap("main_tab_me");
		assertTrue(phone.click("layout_wait_reply") instanceof MyMoreFeedbackActivity);
		tap("more_submit");
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		((TextView) phone.find("more_input")).setText("课程很好");
		phone.click("more_submit");
		// The school has stored exactly this text; after a success the input is cleared.
		assertEquals(Collections.singletonList("课程很好"), phone.school.school().feedbackOf(""));
		assertEquals("提交成功，谢谢您宝贵的意见！", ShadowToast.getTextOfLatestToast());
		assertEquals("", phone.text("more_input"));

		// the school refuses the first send: the dialog offers to send the same text again
		final List<String> sent = new ArrayList<String>();
		// Records each memo and answers ret 0 to the first send and 1 to every later one, so the
		// first submit is refused and the retry succeeds.
		phone.school.on("myClass/type/feedAdd", p -> {
			sent.add(p.get("memo"));
			return Collections.singletonMap("ret", sent.size() > 1 ? 1 : 0);
		});
		((TextView) phone.find("more_input")).setText("希望多开听力课");
		phone.click("more_submit");
		assertTrue(phone.screenText().contains("提交失败，要不再试一次吧？"));
		// On this dialog the negative button sends the same text again, which is why it appears
		// twice in sent.
		phone.click("negative_button");
		assertEquals(Arrays.asList("希望多开听力课", "希望多开听力课"), sent);
		assertEquals("提交成功，谢谢您宝贵的意见！", ShadowToast.getTextOfLatestToast());

		// the conversation screen shows the feedback fragment
		phone.click("header_back");
		FeedbackActivity conversation = (FeedbackActivity) phone.click("layout_feedback");
		assertTrue(conversation.getSupportFragmentManager().findFragmentById(R.id.feedback_content) instanceof FeedbackFragment);
		assertTrue(phone.screenText().contains("发送"));
	}

	@Test
	public void helpShowsItsPage() {
		// Launched on its own, without Home.
		phone.launch(MyMoreHelpActivity.class);
		assertEquals("使用帮助", phone.text("header_text"));
		assertTrue(phone.screenText().contains("请假"));
	}

	/** Opens the date picker from the button, picks the date and closes it. */
	void pick(String button, LocalDate date) {
		tap(button);
		((DatePicker) phone.find("date_picker")).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
		tap("picker_close_button");
	}

	void submitShows(String toast) {
		tap("senate_set_submit_button");
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leaveIsCheckedRequestedListedAndCancelled() {
		startMain(true);
		LocalDate today = LocalDate.now();
		tap("main_tab_me");
		phone.click("layout_message");
		// The checks come in this order: no dates, no reason, the range from tomorrow to 16 days
		// ahead, then a start in the past.
		submitShows("请选择请假时间");
		pick("senate_set_start_time_button", today.plusDays(1));
		pick("senate_set_end_time_button", today.plusDays(16));
		submitShows("请输入请假理由!");
		((TextView) phone.find("senate_set_reason_content_edit")).setText("家里有事");
		submitShows("结束时间须大于开始时间,且最多请15天!");
		pick("senate_set_start_time_button", today.minusDays(2));
		submitShows("开始时间须大于当前时间!");

		// A valid range of tomorrow to three days ahead; the confirm dialog quotes both dates in
		// ISO form.
		pick("senate_set_start_time_button", today.plusDays(1));
		pick("senate_set_end_time_button", today.plusDays(3));
		tap("senate_set_submit_button");
		assertTrue(phone.screenText().contains("您提交的请假时间为" + today.plusDays(1) + "至" + today.plusDays(3) + ",是否进行请假？"));
		assertTrue(phone.click("positive_button") instanceof SenateAskTimeRecordActivity);
		assertEquals("请假成功!", ShadowToast.getTextOfLatestToast());
		// The record shows the start date with dots in place of dashes, and the status 已通过.
		assertEquals(today.plusDays(1).toString().replace("-", "."), phone.text("vsscli_name_and_time_text"));
		assertEquals("已通过", phone.text("vsscli_status_text"));

		// open the record and cancel the leave (销假)
		tapRow("senate_record_list", 0);
		assertEquals("家里有事", phone.text("vsscship_leave_reason_text"));
		tap("vsscship_l_revoke_btn");
		phone.click("positive_button");
		assertEquals("已销假", phone.text("vsscli_status_text"));
		assertFalse(phone.find("vsscship_l_revoke_btn").isShown());

		// the records button lists what the school kept
		phone.back();
		// The records button lists what the school kept, which still shows the cancelled status.
		phone.click("right_button");
		assertEquals("已销假", phone.text("vsscli_status_text"));
	}
}
