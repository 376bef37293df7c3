/*
 * Drives the home screens through a Phone the way a user would: launching IZaodaoMainActivity,
 * clicking or tapping views by their id names, then checking text, visibility, toasts, web view
 * urls and which activity comes up. Each test builds a new Phone in setUp and shuts it down in
 * tearDown. A click or Back that should return to Home is checked by comparing the returned
 * activity with the launched one by identity. Some checks read static state that the app sets
 * while its screens load, in MyDB and IZaodaoMainActivity.classList.
 */
package com.example.izaodao_app;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.izaodao_app.activity.ClassListActivity;
import com.example.izaodao_app.activity.DownloadManagerActivity;
import com.example.izaodao_app.activity.ErrorAnswersActivity;
import com.example.izaodao_app.activity.IZaodaoMainActivity;
import com.example.izaodao_app.activity.LoginActivity;
import com.example.izaodao_app.activity.MyCourseActivity;
import com.example.izaodao_app.activity.WebActivity;
import com.example.izaodao_app.activity.mymore.FeedbackActivity;
import com.example.izaodao_app.activity.mymore.MyMoreActivity;
import com.example.izaodao_app.activity.mymore.MyMoreFeedbackActivity;
import com.example.izaodao_app.activity.senate.SenateAskTimeActivity;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyPath;
import com.example.izaodao_app.value.ClassObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home jobs: class list, banners, class cards and course detail, Me, schoolbag, web page; run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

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

	/**
	 * View.isShown is true only when the view and every ancestor are visible, so a view inside a
	 * hidden layout counts as not shown.
	 */
	boolean shown(String idName) {
		return phone.find(idName).isShown();
	}

	@Test
	public void homeListsTrialClassesAndOffersRefreshWithoutNetworkOrAnswer() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so that the same network info can be put back once the offline case has been
		// checked.
		NetworkInfo wifi = connectivity.getActiveNetworkInfo();
		// With no active network, Home shows the blank refresh panel and the network toast in
		// place of the list.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		phone.launch(IZaodaoMainActivity.class);
		assertTrue(shown("blank_rl"));
		assertFalse(shown("main_list"));
		assertTrue(phone.screenText().contains("点击刷新"));
		assertEquals("网络不给力,请稍后重试!", ShadowToast.getTextOfLatestToast());

		// the network is back, but the school does not answer
		shadowOf(connectivity).setActiveNetworkInfo(wifi);
		// A proxy port of 1 is how this test makes the school not answer while the network reports
		// as up; the saved value is restored before the last click.
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		phone.click("blank_rl");
		assertTrue(shown("blank_rl"));
		assertEquals("网络请求失败，请检查网络是否开启", ShadowToast.getTextOfLatestToast());

		// With the port back, the same click on the blank panel loads the list and hides the
		// panel.
		System.setProperty("http.proxyPort", port);
		phone.click("blank_rl");
		assertFalse(shown("blank_rl"));
		assertTrue(shown("main_list"));
		// No login was saved, so the list holds trial classes and the static flag is true.
		assertTrue(MyDB.IS_TIYANKE);
		assertTrue(phone.screenText().contains("零基础体验课"));
	}

	@Test
	public void bannersTurnEveryFourSecondsAndATapOpensTheirPage() {
		phone.launch(IZaodaoMainActivity.class);
		ViewPager pager = (ViewPager) phone.find("banner_viewpager");
		LinearLayout dots = (LinearLayout) phone.find("indicators_ll");
		// Three banners give three pager pages and three indicator dots, and the pager starts on
		// page 0.
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, dots.getChildCount());
		assertEquals(0, pager.getCurrentItem());
		// After the wait the pager has moved on: the dot of the current page uses the highlighted
		// drawable, and dot 0 the plain one.
		phone.waitAWhile();
		int page = pager.getCurrentItem();
		assertNotEquals(0, page);
		assertEquals(R.drawable.home_c_indicator, shadowOf(dots.getChildAt(page).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.home_c_indicator_b, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());

		// Item 1 is the second banner, so its page is news/2.html.
		assertTrue(phone.tap("banner_viewpager", 1) instanceof WebActivity);
		assertEquals("http://www.school.example/news/2.html",
				shadowOf((WebView) phone.find("web_view")).getLastLoadedUrl());
		assertEquals("晨曦学堂", phone.text("tv_title"));

		// a link on the page takes the view to the next page: Back steps back to the banner's page, then leaves
		WebView web = (WebView) phone.find("web_view");
		// Loading a second url in the same view gives it a two-step history, so the first Back
		// stays in WebActivity on the banner page and the second leaves it.
		web.loadUrl("http://www.school.example/news/3.html");
		phone.settle();
		assertTrue(phone.back() instanceof WebActivity);
		assertEquals("http://www.school.example/news/2.html", web.getUrl());
		assertTrue(phone.back() instanceof IZaodaoMainActivity);
	}

	@Test
	public void classRowsOpenTheCourseAndCardRowsListTheCardsClasses() {
		// With a saved login, Home lists the user's own classes, so the trial flag is false.
		phone.saveLogin(true);
		Activity main = phone.launch(IZaodaoMainActivity.class);
		assertFalse(MyDB.IS_TIYANKE);
		// The first class's next lesson name and time range must both appear in its row.
		ClassObject first = IZaodaoMainActivity.classList.get(0);
		String screen = phone.screenText();
		assertTrue(screen.contains("日语N3班"));
		assertTrue(screen.contains(first.getNext_lesson().getLesson_name()));
		assertTrue(screen.contains(first.getNext_lesson().getTime_area()));
		assertNotNull(((ImageView) phone.find("iv_class_item_image")).getDrawable());
		// Row 0 is the header, so tapping it leaves the same main activity on screen.
		assertTrue(phone.tap("main_list", 0) == main); // the header row opens nothing

		// Row 1 is the class; in its detail, Back first returns from the playback tab to the
		// online course tab and only then does ib_back leave, clearing MyDB.mMyClassObject.
		assertTrue(phone.tap("main_list", 1) instanceof MyCourseActivity);
		assertEquals("班级详情", phone.text("tv_backTitle"));
		assertTrue(shown("onlineCourse"));
		phone.click("tab_oldClassPlayBack");
		assertTrue(shown("checkPanel"));
		assertFalse(shown("onlineCourse"));
		phone.back();
		assertTrue(shown("onlineCourse"));
		assertTrue(phone.click("ib_back") == main);
		assertNull(MyDB.mMyClassObject);

		// Row 2 is a course card: it lists the card's own classes and not the N3 class from Home.
		assertTrue(phone.tap("main_list", 2) instanceof ClassListActivity);
		assertEquals("N3课程卡", phone.text("player_title_name"));
		screen = phone.screenText();
		assertTrue(screen.contains("N3听力专项") && screen.contains("N3阅读专项") && !screen.contains("日语N3班"));
		assertTrue(shown("class_tip_layout"));
		phone.click("question_tip_text");
		assertFalse(shown("class_tip_layout"));
		assertTrue(phone.tap("list_class", 1) instanceof MyCourseActivity);
		assertEquals("N3阅读专项", MyDB.mMyClassObject.getTitle());
		assertTrue(phone.back() instanceof ClassListActivity);
		assertTrue(phone.click("player_title_back") == main);

		// Once dismissed, the tip stays hidden when the card is opened again.
		phone.tap("main_list", 2);
		assertFalse(shown("class_tip_layout"));
		assertTrue(phone.back() == main);
	}

	@Test
	public void meShowsTheUserAndEachRowOpensItsScreen() {
		// Without a login, Me shows the login prompt and hides the message and logout rows.
		Activity main = phone.launch(IZaodaoMainActivity.class);
		phone.click("main_tab_me");
		assertEquals("请登录", phone.text("usernameText"));
		assertEquals("V1.0.0", phone.text("version"));
		assertFalse(shown("layout_message"));
		assertFalse(shown("btn_logout"));
		assertTrue(phone.click("layout_set") instanceof MyMoreActivity);
		phone.back();
		assertTrue(phone.click("layout_wait_reply") instanceof MyMoreFeedbackActivity);
		phone.back();
		assertTrue(phone.click("layout_feedback") instanceof FeedbackActivity);
		// Feedback opened from Me carries no conversation_id extra.
		assertFalse(phone.current().getIntent().hasExtra("conversation_id"));
		phone.back();

		// the about page: its url and title; the loading dialog closes once the page has loaded; back closes it
		assertTrue(phone.click("layout_about") instanceof WebActivity);
		WebView page = (WebView) phone.find("web_view");
		// The about page loads MyDB.myDB_main_url, and by the time it has loaded its loading
		// dialog is closed.
		assertEquals(MyDB.myDB_main_url, shadowOf(page).getLastLoadedUrl());
		assertEquals("关于我们", phone.text("tv_title"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(phone.click("ib_back") == main);

		// Logging in returns to the same main activity, which then shows the user's name, avatar
		// and the message and logout rows.
		assertTrue(phone.click("layout_account") instanceof LoginActivity);
		phone.type("et_login_username", "13800138000");
		phone.type("et_login_password", "abc123");
		assertTrue(phone.click("bt_login") == main);
		assertEquals("张三", phone.text("usernameText"));
		assertTrue(shown("layout_message") && shown("btn_logout"));
		assertNotNull(((ImageView) phone.find("avatarImage")).getDrawable());
		assertTrue(phone.click("layout_message") instanceof SenateAskTimeActivity);
	}

	@Test
	public void schoolbagOpensDownloadsAndErrorBookAndOffersGrammarCool() throws Exception {
		Activity main = phone.launch(IZaodaoMainActivity.class);
		phone.click("main_tab_bag");
		assertTrue(phone.click("myschoolbag_btn_download") instanceof DownloadManagerActivity);
		phone.back();
		assertTrue(phone.click("myschoolbag_btn_error") instanceof ErrorAnswersActivity);
		assertTrue(phone.back() == main);

		phone.click("myschoolbag_btn_yufaku");
		// Robolectric does not check activities by default, so the start succeeds and
		// phone.offered holds the intent for the com.izaodao package.
		assertEquals("com.izaodao", phone.offered.getComponent().getPackageName());

		// 语法酷 is not installed: the start fails and its download is offered
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With checkActivities on, starting an activity that no installed package provides fails,
		// and the app answers with the download dialog.
		phone.click("myschoolbag_btn_yufaku");
		assertEquals("您手机中没有安装语法酷客户端,是否现在下载", phone.text("message_text"));
		phone.click("positive_button");
		File apk = new File(MyPath.APKpath_absolute, "yufaku.apk");
		// Polls at most 50 times with 100 ms between tries, about five seconds, until the download
		// has written any bytes.
		for (int i = 0; i < 50 && apk.length() == 0; i++) {
			Thread.sleep(100);
		}
		assertTrue(apk.length() > 0);
	}
}
