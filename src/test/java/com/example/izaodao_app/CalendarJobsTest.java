package com.example.izaodao_app;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.example.izaodao_app.activity.DoAsksActivity;
import com.example.izaodao_app.activity.IZaodaoMainActivity;
import com.example.izaodao_app.activity.MyCourseActivity;
import com.example.izaodao_app.util.MyPath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import phone.Phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The online class jobs (week strip, month calendar, check-in, live room, lesson quiz), run as a user runs them.
 * Class 101 gets a lesson a day around today at the time of the run, except the day after tomorrow:
 * lessons 1..12 fall on the days LESSON_DAYS counts from today; lesson 5 (yesterday) .. 8 have a quiz.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {

	static final int[] LESSON_DAYS = { -6, -4, -3, -2, -1, 0, 1, 3, 4, 5, 6, 7 };

	Phone phone;
	LocalDate today = LocalDate.now();
	String start;
	String end;

	@Before
	public void setUp() {
		phone = new Phone();
		LocalTime now = LocalTime.now();
		DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm");
		start = now.isBefore(LocalTime.of(0, 10)) ? "00:00" : hm.format(now.minusMinutes(10));
		end = now.isAfter(LocalTime.of(22, 58)) ? "23:59" : hm.format(now.plusMinutes(60));
		int[] weekdays = new int[7];
		for (int i = 0; i < 7; i++) {
			weekdays[i] = today.plusDays(i).getDayOfWeek().getValue();
		}
		phone.school.school().setTimes("101", today.minusDays(6).toString(), start, end,
				weekdays[0], weekdays[1], weekdays[3], weekdays[4], weekdays[5], weekdays[6]);
	}

	@After
	public void tearDown() {
		phone.shutDown();
	}

	/** Opens the class row on Home, logged in as user 17 or not. */
	Activity openClass(String title, boolean loggedIn) {
		phone.saveLogin(loggedIn);
		phone.launch(IZaodaoMainActivity.class);
		return phone.click(title);
	}

	int icon(String id) {
		return shadowOf(((ImageView) phone.find(id)).getDrawable()).getCreatedFromResId();
	}

	int background(String id) {
		Drawable background = phone.find(id).getBackground();
		return background == null ? 0 : shadowOf(background).getCreatedFromResId();
	}

	/** The days of the month with a lesson of class 101. */
	int[] classDays(YearMonth month) {
		int[] days = new int[LESSON_DAYS.length];
		int n = 0;
		for (int offset : LESSON_DAYS) {
			LocalDate day = today.plusDays(offset);
			if (YearMonth.from(day).equals(month)) {
				days[n++] = day.getDayOfMonth();
			}
		}
		return Arrays.copyOf(days, n);
	}

	/** Touches the calendar's cell (0..41: seven a row, under the weekday row) or drags across its row. */
	void touchCell(int cell, float dragTo) {
		float x = (cell % 7 + 0.5f) / 7;
		float y = (30 + 40 * (cell / 7) + 20) / 270f; // dp: weekday row 30, rows 40, height 270
		phone.touch("calendar", x, y, dragTo < 0 ? x : dragTo, y);
	}

	@Test
	public void classInfoAndWeekStripShowTheLessonsAroundToday() {
		openClass("五十音入门", false);
		assertTrue(phone.current() instanceof MyCourseActivity);
		assertEquals("五十音入门", phone.text("professionTitleText"));
		assertTrue(phone.find("tiyankeHintLayout").isShown());
		assertFalse(phone.find("topTaskLayout").isShown());
		assertFalse(phone.find("bottomTaskLayout").isShown());
		phone.click("ib_back");

		openClass("日语N3班", true);
		assertEquals("日语N3班", phone.text("professionTitleText"));
		assertEquals("目前学分：3", phone.text("scoreText"));
		assertEquals("5", phone.text("finishedLessonText"));
		assertEquals("12", phone.text("totalLessonText"));
		assertEquals(String.format("%02d月", today.getMonthValue()), phone.text("monthText"));
		for (int i = 0; i < 7; i++) {
			assertEquals(String.valueOf(today.plusDays(i - 1).getDayOfMonth()), phone.text("day" + i + "DateText"));
			int mark = i == 1 ? R.drawable.day_selected_bg : i == 3 ? 0 : R.drawable.day_bg;
			assertEquals("day " + i, mark, background("day" + i + "DateText"));
		}
		// today: check-in open, quiz open
		assertEquals(start + " - " + end, phone.text("timeText"));
		assertEquals("第6课 敬语", phone.text("lessonNameText"));
		assertEquals("王老师", phone.text("teacherText"));
		assertEquals(R.drawable.btn_2_xxh, icon("classTaskIcon"));
		assertEquals(R.drawable.btn_1_xxh, icon("quizTaskIcon"));

		phone.click("day0Button"); // yesterday: check-in missed, quiz open
		assertEquals("第5课 授受关系", phone.text("lessonNameText"));
		assertEquals(R.drawable.btn_2_pre_xxh, icon("classTaskIcon"));
		assertEquals(R.drawable.btn_1_xxh, icon("quizTaskIcon"));
		assertEquals(R.drawable.day_selected_bg, background("day0DateText"));
		assertEquals(R.drawable.day_bg, background("day1DateText"));

		phone.click("day2Button"); // tomorrow: the quiz is not open yet
		assertEquals("第7课 条件形", phone.text("lessonNameText"));
		assertEquals(R.drawable.btn_2_xxh, icon("classTaskIcon"));
		assertEquals(R.drawable.btn_1_pre_xxh, icon("quizTaskIcon"));

		phone.click("day3Button"); // no lesson
		assertTrue(phone.find("tiyankeHintLayout").isShown());
		assertFalse(phone.find("courseLayout").isShown());
	}

	@Test
	public void monthCalendarMarksClassDaysChangesMonthAndMovesTheStrip() {
		openClass("日语N3班", true);
		YearMonth month = YearMonth.from(today);
		phone.click("class_btn_tiyanke");
		View calendar = phone.find("calendar");
		assertTrue(calendar.isShown());
		assertEquals(R.drawable.calendar_pre, icon("class_btn_tiyanke"));
		assertArrayEquals(classDays(month), (int[]) ReflectionHelpers.getField(calendar, "contentDates"));

		touchCell(20, 0.05f); // a leftward drag: the next month
		assertEquals(month.plusMonths(1).getMonthValue() + "月", phone.text("monthText"));
		assertArrayEquals(classDays(month.plusMonths(1)), (int[]) ReflectionHelpers.getField(calendar, "contentDates"));
		touchCell(0, -1); // a grey day of the month before
		assertEquals(month.getMonthValue() + "月", phone.text("monthText"));
		assertArrayEquals(classDays(month), (int[]) ReflectionHelpers.getField(calendar, "contentDates"));

		// a day of this month without a lesson
		LocalDate day = today.plusDays(today.plusDays(2).getMonthValue() == month.getMonthValue() ? 2 : -5);
		int firstWeekday = month.atDay(1).getDayOfWeek().getValue(); // a month starting on Sunday starts on the second row
		int cell = day.getDayOfMonth() - 1 + firstWeekday;
		// a short drag from it picks nothing, nor does a tap on the weekday row after it
		float x = (cell % 7 + 0.5f) / 7;
		touchCell(cell, cell % 7 < 4 ? x + 0.3f : x - 0.3f);
		phone.touch("calendar", 0.5f, 0.05f, 0.5f, 0.05f);
		assertTrue(calendar.isShown());
		// a tap on it: the strip moves there and drops the tasks of the week before
		touchCell(cell, -1);
		assertFalse(calendar.isShown());
		assertEquals(R.drawable.btn_drawer, icon("class_btn_tiyanke"));
		assertEquals(String.format("%02d月", month.getMonthValue()), phone.text("monthText"));
		assertEquals(String.valueOf(day.getDayOfMonth()), phone.text("day1DateText"));
		assertEquals(String.valueOf(day.plusDays(5).getDayOfMonth()), phone.text("day6DateText"));
		assertTrue(phone.find("tiyankeHintLayout").isShown());
		assertEquals(R.drawable.btn_2_pre_xxh, icon("classTaskIcon"));
		phone.click("class_btn_registration");
		assertEquals("你已经错过了报到时间，只能到网页版补签", phone.text("message_text"));
	}

	@Test
	public void checkInAddsTheScoreOnceAndRefusesMissedAndEarlyOnes() {
		openClass("日语N3班", true);
		phone.click("class_btn_registration");
		assertEquals("完成报到成功获得2学分", phone.text("message_text"));
		assertEquals("+2", phone.text("score_text"));
		assertEquals("目前学分：5", phone.text("scoreText"));
		assertEquals(R.drawable.btn_2_pre_xxh, icon("classTaskIcon"));
		assertTrue(phone.find("classScoreIcon").isShown());
		phone.click("close_button");
		phone.click("day3Button"); // no lesson: neither today's score nor its open quiz stays
		assertFalse(phone.find("classScoreIcon").isShown());
		assertEquals(R.drawable.btn_1_pre_xxh, icon("quizTaskIcon"));
		phone.click("day1Button");

		phone.click("class_btn_registration");
		assertEquals("你已经报到，不能重复报到", phone.text("message_text"));
		phone.click("positive_button");

		phone.click("day0Button");
		phone.click("class_btn_registration");
		assertEquals("你已经错过了报到时间，只能到网页版补签", phone.text("message_text"));
		phone.click("positive_button");

		phone.click("day2Button"); // tomorrow: the school refuses, the message dialog tells how long to wait
		phone.click("class_btn_registration");
		assertTrue(phone.text("messageText"), phone.text("messageText").matches("还有\\d+(分钟|小时|天)才能报到"));
		assertTrue(phone.find("timingHintText").isShown());
		assertEquals("目前学分：5", phone.text("scoreText"));
	}

	@Test
	public void liveRoomShowsTheRoomCopiesThePasswordAndOpensYyOrOffersItsDownload() throws Exception {
		openClass("日语N3班", true);
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // an app that isn't there can't be opened
		ComponentName yy = new ComponentName("com.duowan.mobile", "com.yy.mobile.ui.home.MainActivity");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(yy);

		phone.click("class_btn_office_hours");
		Dialog room = ShadowDialog.getLatestDialog();
		assertEquals(start, phone.text("roomTimeText"));
		assertEquals("123456", phone.text("channel"));
		assertEquals("N3直播教室", phone.text("roomName"));
		assertEquals("3101", phone.text("roomPwd"));
		phone.click("class_btn_copy_psk");
		assertEquals("3101", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		assertEquals("复制密码成功!", ShadowToast.getTextOfLatestToast());
		phone.click("class_btn_yy");
		assertEquals(yy, phone.offered.getComponent());
		phone.click("class_btn_cancel_dialog");
		assertFalse(room.isShowing());

		shadowOf(app.getPackageManager()).removeActivity(yy);
		phone.click("class_btn_office_hours");
		phone.click("class_btn_yy");
		assertEquals("您手机中没有安装YY客户端,是否现在下载", phone.text("message_text"));
		phone.click("positive_button");
		File apk = new File(MyPath.APKpath_absolute, "yy.apk");
		for (int i = 0; i < 50 && apk.length() < 8192; i++) {
			Thread.sleep(100);
		}
		assertTrue(apk.length() >= 8192); // the APK the school's data names, 8 KiB and a zip header
	}

	@Test
	public void lessonQuizOpensTheLessonsTest() {
		openClass("日语N3班", true);
		phone.click("day2Button"); // tomorrow's quiz is not open yet
		assertTrue(phone.click("class_btn_problems") instanceof MyCourseActivity);
		phone.click("day1Button");
		Activity quiz = phone.click("class_btn_problems");
		assertTrue(quiz instanceof DoAsksActivity);
		assertEquals("t1006", quiz.getIntent().getStringExtra("test"));
		assertEquals("第6课 敬语", quiz.getIntent().getStringExtra("lessionName"));
	}
}
