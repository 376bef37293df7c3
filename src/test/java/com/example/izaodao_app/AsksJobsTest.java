/*
 * Robolectric tests that take a lesson quiz as a user would, through the Phone helper: answer
 * questions, use the answer card, play the question audio, submit, read the result, review, redo
 * and manage the error book. Views are found by id name or by their shown text. Looks are compared
 * as the drawable resource ids that backgrounds were created from. t1005 is fully right with たべて,
 * かいて, よんで and 勉強します; in t1006 the answer たべいて is wrong.
 */
package com.example.izaodao_app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.izaodao_app.activity.DoAskResultActivity;
import com.example.izaodao_app.activity.DoAskReviewActivity;
import com.example.izaodao_app.activity.DoAskReviewByErrorAnswerActivity;
import com.example.izaodao_app.activity.DoAsksActivity;
import com.example.izaodao_app.activity.ErrorAnswersActivity;
import com.example.izaodao_app.activity.IZaodaoMainActivity;
import com.example.izaodao_app.activity.LoginActivity;
import com.example.izaodao_app.activity.MainActivity;
import com.example.izaodao_app.adapter.ClassReviewAdapter;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.value.ClassReviewObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import phone.Phone;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quiz jobs: take a lesson test, its audio, submit and result, review, redo, error book; run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class AsksJobsTest {

	Phone phone;

	@Before
	public void setUp() {
		phone = new Phone();
	}

	@After
	public void tearDown() {
		phone.shutDown();
	}

	/** User 17 (张三) logged in earlier: the app starts past the splash on Home. */
	Activity home() {
		phone.saveLogin(true);
		phone.launch(MainActivity.class);
		// Starts with a stored login and waits past the splash; the returned activity is taken as
		// Home.
		return phone.waitAWhile();
	}

	/**
	 * Opens a lesson's test with the state and intent its entries build: the Home row 日语N3班 sets
	 * MyDB.mMyClassObject (HomeItemClickListener), the review tab's test icon (TestClickListener) or the schedule's
	 * quiz task starts DoAsksActivity with the test and the lesson name.
	 */
	Activity openTest(String test, String lessonName) {
		Activity home = home();
		// Sets the class that the quiz screen reads, as the Home row click would; index 0 is the
		// first class in Home's list.
		MyDB.mMyClassObject = IZaodaoMainActivity.classList.get(0);
		home.startActivity(new Intent(home, DoAsksActivity.class).putExtra("test", test).putExtra("lessionName", lessonName));
		return phone.settle();
	}

	/**
	 * Depth-first search for the first TextView whose whole text equals the string, or null; a
	 * partial match does not count.
	 */
	static TextView withText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = withText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Taps the option (or row) that shows this text. */
	Activity tap(String text) {
		// Climbs from the text to the nearest ancestor with a click listener, because option rows
		// take the click rather than their text views; a text that is not on screen leaves row
		// null and the climb fails with an exception.
		View row = withText(phone.current().getWindow().getDecorView(), text);
		while (!row.hasOnClickListeners()) row = (View) row.getParent();
		row.performClick();
		return phone.settle();
	}

	/** The look (background) of the view with this id in the option row that shows the text. */
	int look(String option, int id) {
		// Climbs from the text to the first ancestor that contains a view with the id, then reads
		// that view's background.
		View row = withText(phone.current().getWindow().getDecorView(), option);
		while (row.findViewById(id) == null) row = (View) row.getParent();
		return drawn(row.findViewById(id).getBackground());
	}

	static int drawn(Drawable drawable) {
		// Robolectric's shadow gives the resource id the drawable was created from, and 0 stands
		// for no background, so results compare directly with R.drawable constants.
		return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
	}

	/** The look of the cell of the answer card (or result grid) at this position. */
	int cell(String gridName, int position) {
		GridView grid = (GridView) phone.find(gridName);
		// Builds a fresh cell from the grid's adapter instead of reading an on-screen child, so a
		// cell's look can be checked even if the grid has not laid it out.
		return drawn(grid.getAdapter().getView(position, null, grid).findViewById(R.id.item_title_textview).getBackground());
	}

	Activity clickCell(String gridName, int position) {
		GridView grid = (GridView) phone.find(gridName);
		// A null view still fires the grid's item click listener for the position.
		grid.performItemClick(null, position, 0);
		return phone.settle();
	}

	@Test
	public void takeATestAnswersEachQuestionAndTheCardShowsAndJumps() {
		openTest("t1005", "第5课 授受关系");
		String screen = phone.screenText();
		// Screen text comes back line by line; the header reads class, lesson, then page 1 of 4.
		assertTrue(screen, screen.contains("日语N3班\n第5课 授受关系\n1\n/\n4\n"));
		assertTrue(screen, screen.contains("选择正确的读音。\n1\n「食べる」的て形是？\n1\nたべって\n2\nたべいて\n3\nたべで\n4\nたべて"));
		assertTrue(phone.find("topic_image").isShown());

		// Tapping an option answers question 1 and moves on to question 2.
		tap("たべいて");
		assertEquals("2", phone.text("content_pagemark"));
		assertTrue(phone.screenText().contains("「書く」的て形是？"));

		phone.click("DoAsks_topbtn");
		assertEquals("答题卡", phone.text("title"));
		assertTrue(phone.find("answer_card_gd").isShown());
		// Question 1 was answered and question 2 skipped, so their cells take different looks.
		assertEquals(R.drawable.shape_answered, cell("answer_card_gd", 0));
		assertEquals(R.drawable.shape_unanswered, cell("answer_card_gd", 1));
		// Choosing a cell closes the card and jumps straight to question 3.
		clickCell("answer_card_gd", 2);
		assertEquals("一课一测", phone.text("title"));
		assertEquals("3", phone.text("content_pagemark"));
		assertTrue(phone.screenText().contains("「読む」的て形是？"));

		// Answering 3 and then 4 ends the test; no button opens the card.
		tap("よんで");
		tap("勉強します");
		// after the last question the card opens
		assertEquals("答题卡", phone.text("title"));
		assertEquals(R.drawable.shape_answered, cell("answer_card_gd", 2));
		assertEquals(R.drawable.shape_answered, cell("answer_card_gd", 3));
		assertEquals(R.drawable.shape_unanswered, cell("answer_card_gd", 1));

		// the choice kept by the school is highlighted when the question comes again
		clickCell("answer_card_gd", 0);
		// option_card_bg marks the chosen option and option_bg the others.
		assertEquals(R.drawable.option_card_bg, look("たべいて", R.id.index_tv));
		assertEquals(R.drawable.option_bg, look("たべて", R.id.index_tv));
	}

	@Test
	public void topicAudioPlaysPausesAndSeeks() {
		openTest("t1006", "第6课 敬语");
		assertTrue(phone.find("quiz_audio_layout").isShown());
		ImageView play = (ImageView) phone.find("DoAsks_Lv_playButton");
		phone.click("DoAsks_Lv_playButton");
		// Settles up to 20 times until the audio reports its length of 00:30.
		for (int i = 0; i < 20 && phone.text("timer").isEmpty(); i++) phone.settle();
		assertEquals("00:30", phone.text("timer"));
		// While playing the button shows answer_play; once paused it shows answer_pause.
		assertEquals(R.drawable.answer_play, drawn(play.getDrawable()));

		// six seconds on (or later: the banner sliding behind moves the host's clock too), the bar has moved with the time
		SeekBar bar = (SeekBar) phone.find("quiz_seekbar");
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
		phone.settle();
		// shownSecond also asserts that the bar agrees with the time shown.
		assertTrue(shownSecond(bar) >= 6);

		// dragged to the middle and let go, it plays on from 00:15
		SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
		// Drives the listener by hand in the order a real drag gives: start tracking, move to 50
		// percent, stop.
		drag.onStartTrackingTouch(bar);
		bar.setProgress(50);
		drag.onStopTrackingTouch(bar);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		phone.settle();
		// 50 percent of 30 seconds is 15, so after 2 more idle seconds the time is at least 17.
		assertTrue(shownSecond(bar) >= 17);

		// paused, it stays where it is
		phone.click("DoAsks_Lv_playButton");
		assertEquals(R.drawable.answer_pause, drawn(play.getDrawable()));
		// The progress is kept and must not change over 3 more idle seconds.
		int progress = bar.getProgress();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		phone.settle();
		assertEquals(progress, bar.getProgress());
	}

	/** The second the audio shows beside its bar, once the bar agrees with it (30 s of audio). */
	int shownSecond(SeekBar bar) {
		// quiz_lesson shows mm:ss; for example 00:06 gives second 6.
		String[] time = phone.text("quiz_lesson").split(":");
		int second = Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
		// With 30 seconds of audio one second is 10/3 percent, so second 6 allows progress 20 to
		// 23: 6 * 10 / 3 = 20 and 7 * 10 / 3 = 23 in integer division.
		assertTrue(bar.getProgress() + "% at " + second + " s",
				second * 10 / 3 <= bar.getProgress() && bar.getProgress() <= (second + 1) * 10 / 3);
		return second;
	}

	@Test
	public void onASamsungTheTopicAudioPlaysThroughVitamio() {
		// Reports another device manufacturer; the same duration, progress and pause checks must
		// hold.
		ShadowBuild.setManufacturer("samsung");
		openTest("t1006", "第6课 敬语");
		ImageView play = (ImageView) phone.find("DoAsks_Lv_playButton");
		phone.click("DoAsks_Lv_playButton");
		for (int i = 0; i < 20 && phone.text("timer").isEmpty(); i++) phone.settle();
		assertEquals("00:30", phone.text("timer"));
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		phone.settle();
		// 3 seconds of 30 is 10 percent, the lower bound checked.
		assertTrue(((SeekBar) phone.find("quiz_seekbar")).getProgress() >= 10);
		phone.click("DoAsks_Lv_playButton");
		assertEquals(R.drawable.answer_pause, drawn(play.getDrawable()));
	}

	/** Answers the test with these options in order; on the card that then opens, submits it. */
	Activity submit(String... options) {
		// Each tap answers and advances; after the last one the card must already be open.
		for (String option : options) tap(option);
		assertEquals("答题卡", phone.text("title"));
		phone.click("DoAsks_bottombtn");
		// With every question answered, the dialog offers to submit.
		assertEquals("题目已全部作答完毕", phone.text("message_text"));
		assertEquals("提交答案", phone.text("message_option"));
		// The activity returned by the confirm click is expected to be the result screen.
		return phone.click("message_option");
	}

	@Test
	public void submitShowsTheResultAndOpenQuestionsGoBackFirst() {
		openTest("t1005", "第5课 授受关系");
		tap("たべて");
		phone.click("DoAsks_topbtn");
		// Jumps to question 4 and answers it, leaving questions 2 and 3 open.
		clickCell("answer_card_gd", 3);
		tap("勉強します");
		phone.click("DoAsks_bottombtn");
		// Submitting early warns; its option returns to the questions with the card hidden.
		assertEquals("还有题目没有作答哦", phone.text("message_text"));
		phone.click("message_option");
		assertEquals("一课一测", phone.text("title"));
		assertFalse(phone.find("answer_card_gd").isShown());
		phone.click("DoAsks_topbtn");
		clickCell("answer_card_gd", 1);
		// Answering question 2 moves on to question 3, the last open one.
		tap("かいて");
		assertEquals("3", phone.text("content_pagemark"));
		// the last open question answered, the card opens at once
		Activity result = submit("よんで");
		assertTrue(result instanceof DoAskResultActivity);
		assertEquals("测试结果", phone.text("player_title_name"));
		// All four answers right give 100 and the full-marks comment and credit message.
		assertEquals("100", phone.text("test_score_text"));
		assertEquals("全部正确，太棒了！", phone.text("exercise_comment"));
		assertEquals("恭喜你！正确率100%，获得4学分", phone.text("message_text"));
		assertEquals(R.drawable.correct_bg, cell("answer_card_grid", 0));
		assertEquals(R.drawable.correct_bg, cell("answer_card_grid", 3));
	}

	@Test
	public void reviewShowsTheWrongAnswersAllOrOneWithTheChoicesMarked() {
		openTest("t1006", "第6课 敬语");
		// Only question 1 is wrong: 3 of 4 right scores 75, passes, and earns no credit.
		submit("たべいて", "かいて", "よんで", "勉強します");
		assertEquals("75", phone.text("test_score_text"));
		assertEquals("及格了，继续努力！", phone.text("exercise_comment"));
		assertEquals("很遗憾，这次没有获得学分，再接再厉！", phone.text("message_text"));
		assertEquals(R.drawable.error_bg, cell("answer_card_grid", 0));
		assertEquals(R.drawable.correct_bg, cell("answer_card_grid", 1));
		// Closes the result message, leaving the result screen with its buttons.
		phone.click("close_button");

		// The wrong-answer review holds only question 1 with its explanation and lesson line; the
		// picked option is marked wrong and the right one correct.
		phone.click("lookErrorButton");
		assertEquals("查看所有错题", phone.text("player_title_name"));
		assertEquals("1", phone.text("player_question_count"));
		String screen = phone.screenText();
		assertTrue(screen, screen.contains("1\n「食べる」的て形是？\n"));
		assertTrue(screen, screen.contains("「食べる」→「たべて」\n第6课 敬语 一课一测"));
		assertEquals(R.drawable.exercise_error_option, look("たべいて", R.id.option_layout));
		assertEquals(R.drawable.exercise_corect_an, look("たべて", R.id.option_layout));
		// The question audio plays here too and reports 00:30.
		phone.click("audioButton");
		for (int i = 0; i < 20 && phone.text("time").isEmpty(); i++) phone.settle();
		assertEquals("00:30", phone.text("time"));
		phone.click("back");

		phone.click("lookAllButton");
		assertEquals("查看所有题目", phone.text("player_title_name"));
		assertEquals("4", phone.text("player_question_count"));
		phone.click("back");

		// A result cell opens just that question; question 4 has no audio, so its control is
		// hidden, and only the right option has a marked background.
		clickCell("answer_card_grid", 3);
		assertEquals("题目回顾", phone.text("player_title_name"));
		assertEquals("1", phone.text("player_question_count"));
		assertTrue(phone.screenText().contains("4\n私は毎日日本語を（　）。\n"));
		assertFalse(phone.find("audio_control_layout").isShown());
		assertEquals(R.drawable.exercise_corect_an, look("勉強します", R.id.option_layout));
		assertEquals(0, look("勉強する", R.id.option_layout));
	}

	@Test
	public void aFinishedTestsIconOffersReviewAndRedo() {
		openTest("t1005", "第5课 授受关系");
		submit("たべいて", "かいて", "よんで", "勉強します");
		phone.click("close_button");
		// The activity returned by back serves as the adapter's context below.
		Activity course = phone.click("back");
		// the review tab's row of lesson 5 as issue 9's get_class_view gives it once the test is done
		ClassReviewObject lesson = new ClassReviewObject();
		lesson.setLesson_id("1005");
		lesson.setName("第5课 授受关系");
		lesson.setCourse_name("语法");
		lesson.setClass_id("101");
		lesson.setTest("t1005");
		lesson.setTest_done("yes");
		// The row is built through the adapter with the course activity and a null third argument,
		// and its test icon is clicked directly.
		View icon = new ClassReviewAdapter(new ArrayList<ClassReviewObject>(Arrays.asList(lesson)), course, null)
				.getView(0, null, null).findViewById(R.id.iv_download_test);

		icon.performClick();
		phone.settle();
		// A finished test's icon asks what to do: positive opens the review of all questions,
		// negative (重做) starts the test again.
		assertEquals("您要进行的操作是？", phone.text("message_text"));
		assertEquals("重做", phone.text("negative_button"));
		assertTrue(phone.click("positive_button") instanceof DoAskReviewActivity);
		assertEquals("查看所有题目", phone.text("player_title_name"));
		assertEquals("4", phone.text("player_question_count"));
		assertEquals(R.drawable.exercise_error_option, look("たべいて", R.id.option_layout));
		phone.click("back");

		icon.performClick();
		phone.settle();
		assertTrue(phone.click("negative_button") instanceof DoAsksActivity);
		// A redo starts blank: no option chosen and all four cells unanswered.
		assertEquals(R.drawable.option_bg, look("たべいて", R.id.index_tv));
		phone.click("DoAsks_topbtn");
		for (int i = 0; i < 4; i++) assertEquals(R.drawable.shape_unanswered, cell("answer_card_gd", i));
	}

	/** The view showing this text that can be tapped (the pages the pager keeps aside show it too). */
	View tappable(String text) {
		ArrayList<View> found = new ArrayList<View>();
		// Matches views whose text contains the string, ignoring case; returns null if none of
		// them has a click listener.
		phone.current().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) if (view.hasOnClickListeners()) return view;
		return null;
	}

	@Test
	public void errorBookListsTheWrongQuestionsAndRemovesThem() {
		openTest("t1005", "第5课 授受关系");
		// たべいて and かきて are wrong, so the error book records two wrong answers for this lesson.
		submit("たべいて", "かきて", "よんで", "勉強します");
		phone.click("close_button");
		phone.click("back");
		phone.click("main_tab_bag");
		phone.click("myschoolbag_btn_error");
		assertEquals("测试反馈", phone.text("mineaUserNametextview_classselection_choiceactivity"));
		ListView list = (ListView) phone.find("errors_answers_ListView_errors_answers_activity");
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("第5课 授受关系", ((TextView) row.findViewById(R.id.accrf_lesson_name_text)).getText().toString());
		// The row shows the lesson, its 4 questions and the count of 2 wrong.
		assertEquals("共4题", ((TextView) row.findViewById(R.id.accrf_l_q_count_text)).getText().toString());
		assertEquals("2", ((TextView) row.findViewById(R.id.accrf_r_w_count_text)).getText().toString());

		list.performItemClick(row, 0, 0);
		assertTrue(phone.settle() instanceof DoAskReviewByErrorAnswerActivity);
		assertEquals("错题详情", phone.text("title"));
		assertEquals("2", phone.text("answer_mark"));
		assertTrue(phone.screenText().contains("1\n「食べる」的て形是？\n"));
		// correct_answer_card_left marks the right option in the error detail.
		assertEquals(R.drawable.correct_answer_card_left, look("たべて", R.id.index));

		tappable("移除错题").performClick();
		phone.settle();
		assertEquals("您确定要移除错题？", phone.text("message_text"));
		// Confirming removes the shown question: the count drops to 1 and question 2 is shown
		// instead.
		phone.click("positive_button");
		assertEquals("1", phone.text("answer_mark"));
		String screen = phone.screenText();
		assertTrue(screen, screen.contains("2\n「書く」的て形是？\n"));
		assertFalse(screen, screen.contains("「食べる」的て形是？"));

		tappable("移除错题").performClick();
		phone.settle();
		phone.click("positive_button");
		// Removing the last one shows a closing notice; confirming it returns to an empty error
		// list.
		assertEquals("所有错题已被移除，窗口将关闭。", phone.text("title_text"));
		assertTrue(phone.click("positive_button") instanceof ErrorAnswersActivity);
		assertEquals("您没有做错的题哦", phone.text("errors_answers_no_list_TextView_errors_answers_activity"));
	}

	@Test
	public void loggedOutTheErrorBookOffersLogin() {
		// Without a stored login the empty-list text ends with a login link that opens
		// LoginActivity.
		phone.saveLogin(false);
		phone.launch(MainActivity.class);
		phone.waitAWhile();
		phone.click("main_tab_bag");
		phone.click("myschoolbag_btn_error");
		assertTrue(phone.text("errors_answers_no_list_TextView_errors_answers_activity").endsWith("马上登录"));
		assertTrue(phone.click("errors_answers_no_list_TextView_errors_answers_activity") instanceof LoginActivity);
	}
}
