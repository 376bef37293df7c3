/*
 * Drives the class review screen through Robolectric as a user would. Each test logs in, opens the
 * N3 class's review tab through openReviews, then taps rows, the player, download controls and the
 * download manager, and checks views, intents, toasts and files. All helpers act through the Phone
 * made before each test and shut down after it. row, shows and download find a lesson's row by its
 * shown name, so they need the review list on screen. holdVideos makes every video fetch wait on a
 * latch, so a test can catch a download while it is still running or paused; asked records which
 * lessons the app requested.
 */
package com.example.izaodao_app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.izaodao_app.activity.DownloadManagerActivity;
import com.example.izaodao_app.activity.MainActivity;
import com.example.izaodao_app.activity.MyApplication;
import com.example.izaodao_app.activity.MyCourseActivity;
import com.example.izaodao_app.activity.VideoActivity;
import com.example.izaodao_app.util.MyPath;
import com.example.izaodao_app.video.VideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The review jobs: recorded lessons of a class, the player, lesson downloads and the download manager; run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobsTest {

	/**
	 * The tests expect lesson n of the class at VIDEO + "100n.mp4", e.g. 第3课 at VIDEO +
	 * "1003.mp4".
	 */
	static final String VIDEO = "http://www.school.example/video/lesson";

	Phone phone;

	@Before
	public void setUp() {
		phone = new Phone();
	}

	@After
	public void tearDown() {
		phone.shutDown();
	}

	/** User 17's login is saved; the app starts, Home's 日语N3班 row is tapped, then the review tab. */
	void openReviews() {
		phone.saveLogin(true);
		phone.launch(MainActivity.class);
		// Waits past the splash so Home is showing before the class row is tapped.
		phone.waitAWhile();
		phone.click("日语N3班");
		// Fails here if the row tap did not open the class screen, before the tab lookup would
		// fail less clearly.
		assertTrue(phone.current() instanceof MyCourseActivity);
		phone.click("tab_oldClassPlayBack");
	}

	void network(int type) {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A negative type clears the active network, so the app sees none; any other type is
		// reported as a connected network of that ConnectivityManager type, e.g. TYPE_MOBILE to
		// bring up the not-on-WiFi prompts.
		shadowOf(connectivity).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
	}

	String playing() {
		assertTrue(phone.current() instanceof VideoActivity);
		// The player gets what to play in the "path" extra: the school's url when streaming, the
		// local file path once the lesson is downloaded.
		return phone.current().getIntent().getStringExtra("path");
	}

	/** The names of the rows the list shows (the review list's and the download manager's). */
	List<String> rows(String listId, String nameId) {
		ListView list = (ListView) phone.find(listId);
		List<String> names = new ArrayList<String>();
		// Only children the ListView has laid out are read, so rows scrolled off screen are not
		// listed; children without the name view are skipped.
		for (int i = 0; i < list.getChildCount(); i++) {
			// The id is looked up by name at run time, so one helper serves both lists' row
			// layouts.
			TextView name = (TextView) list.getChildAt(i).findViewById(phone.current().getResources()
					.getIdentifier(nameId, "id", phone.current().getPackageName()));
			if (name != null) names.add(name.getText().toString());
		}
		return names;
	}

	/** The review row of the lesson. */
	View row(String lesson) {
		ListView list = (ListView) phone.find("listView1");
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView name = (TextView) list.getChildAt(i).findViewById(R.id.tv_download_name);
			if (name != null && name.getText().toString().equals(lesson)) return list.getChildAt(i);
		}
		// Failing here names the missing lesson, instead of a NullPointerException in the caller.
		throw new AssertionError("no row " + lesson);
	}

	boolean shows(String lesson, int idOfView) {
		// Checks the view's own visibility, not whether it is on screen; used for the progress
		// ring (running) and the pause ring (paused).
		return row(lesson).findViewById(idOfView).getVisibility() == View.VISIBLE;
	}

	/** Taps the download control of the lesson's row. */
	void download(String lesson) {
		row(lesson).findViewById(R.id.rl_download_state_control).performClick();
		phone.settle();
	}

	File lessonFile(String lesson) {
		// Where a downloaded lesson of the 语法 group is expected: class folder, group folder, then
		// the lesson name with .mp4.
		return new File(MyPath.Downloadvideo_absolute + "/日语N3班/语法/" + lesson + ".mp4");
	}

	/** Lets the app settle until the lesson's file is downloaded and its row shows it (the video icon, no ring). */
	void awaitDownloaded(String lesson) {
		// Up to 20 rounds, stopping once the file has bytes and the progress ring is gone; the
		// assert below checks only the file, so a ring still shown after 20 rounds does not fail
		// here.
		for (int i = 0; i < 20 && !(lessonFile(lesson).length() > 0 && !shows(lesson, R.id.rpb_download_progress)); i++) {
			phone.settle();
		}
		assertTrue(lessonFile(lesson).length() > 0);
	}

	/** Whether the folder lists a file of another kind before one of its videos (the phone's storage keeps its own order). */
	static boolean listsAnotherFileBeforeAVideo(File folder) {
		boolean other = false;
		// listFiles order is not fixed, so the caller adds files until this holds. E.g. [a.mp4,
		// note0.txt] gives false, [note0.txt, a.mp4] gives true.
		for (File file : folder.listFiles()) {
			if (!file.getName().endsWith(".mp4")) other = true;
			else if (other) return true;
		}
		return false;
	}

	@Test
	public void reviewTabListsTheClassLessonsWithATabPerGroup() {
		openReviews();
		ListView list = (ListView) phone.find("listView1");
		// The adapter count includes header views, so they are taken off to count lessons: 12 in
		// the class.
		assertEquals(12, list.getAdapter().getCount() - list.getHeaderViewsCount());
		ViewGroup tabs = (ViewGroup) phone.find("id_tab_container");
		List<String> tabNames = new ArrayList<String>();
		for (int i = 0; i < tabs.getChildCount(); i++) {
			tabNames.add(((TextView) tabs.getChildAt(i).findViewById(R.id.id_item_name)).getText().toString());
		}
		assertEquals(Arrays.asList("全部", "语法", "复习"), tabNames);
		assertEquals("第1课 动词て形", rows("listView1", "tv_download_name").get(0));
		assertTrue(row("第1课 动词て形").findViewById(R.id.rl_download_state_control).isClickable());

		// The group tab filters the same ListView in place: 4 lessons in 复习.
		phone.click("复习");
		assertEquals(4, list.getAdapter().getCount() - list.getHeaderViewsCount());
		assertEquals(Arrays.asList("第9课 样态", "第10课 传闻", "第11课 复习一"), rows("listView1", "tv_download_name").subList(0, 3));
		// not recorded yet: nothing to download or play
		assertFalse(row("第9课 样态").findViewById(R.id.rl_download_state_control).isClickable());
		// Tapping a lesson that is not recorded stays on the class screen instead of opening the
		// player.
		phone.click("第9课 样态");
		assertTrue(phone.current() instanceof MyCourseActivity);

		// Going back to 全部 brings all 12 back, so filtering drops no lessons.
		phone.click("全部");
		assertEquals(12, list.getAdapter().getCount() - list.getHeaderViewsCount());
	}

	@Test
	public void aRowPlaysItsLessonOnWifiOrAfterTheDialogAndTheBarPlaysTheLastOne() {
		openReviews();
		// Before any network is set, the tap goes straight to the player.
		phone.click("第2课 可能形");
		assertEquals(VIDEO + "1002.mp4", playing());
		phone.back();
		// Back on the class screen, the history bar names the lesson last played.
		assertEquals(View.VISIBLE, phone.find("id_history_layout").getVisibility());
		assertEquals("第2课 可能形", phone.text("id_history_text"));

		network(ConnectivityManager.TYPE_MOBILE);
		phone.click("第3课 被动形");
		// On mobile data the tap stays on the class screen and asks first; only 继续播放 opens the
		// player.
		assertTrue(phone.current() instanceof MyCourseActivity);
		assertTrue(phone.screenText().contains("您当前未在WI-FI环境,是否在线播放 ?"));
		phone.click("继续播放");
		assertEquals(VIDEO + "1003.mp4", playing());
		phone.back();
		assertEquals("第3课 被动形", phone.text("id_history_text"));

		// The history bar replays the last lesson played, 第3课, not the first one.
		phone.click("id_history_layout");
		assertEquals(VIDEO + "1003.mp4", playing());
	}

	@Test
	public void thePlayerTogglesItsPanelPausesSeeksAndCloses() {
		openReviews();
		phone.click("第1课 动词て形");
		VideoActivity video = (VideoActivity) phone.current();
		VideoView view = (VideoView) phone.find("video_view");
		ShadowVideoView player = shadowOf(view);
		assertEquals(VIDEO + "1001.mp4", player.getVideoPath());
		// START right after the tap: playback begins without a press of play.
		assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
		// the phone prepares the lesson video: ten minutes long
		assertEquals("00:10:00", phone.text("total_time"));
		// The seek bar's max is the duration in ms: ten minutes is 600000, shown as 00:10:00.
		assertEquals(600000, ((SeekBar) phone.find("playing_progress")).getMax());

		View panel = phone.find("bottom_panel");
		// A touch that starts and ends at one point is a tap; this one shows the panel, and the
		// next tap on the video hides it.
		phone.touch("video_view", 0.3f, 0.3f, 0.3f, 0.3f);
		assertEquals(View.VISIBLE, panel.getVisibility());
		// playButton toggles: pause, then start again.
		phone.click("playButton");
		assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
		phone.click("playButton");
		assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

		// the seek bar: a drag to its middle plays from there
		phone.touch("playing_progress", 0.25f, 0.5f, 0.5f, 0.5f);
		// Half of 600000 is about 300000; the test only requires a value between 200000 and
		// 400000.
		int middle = view.getCurrentPosition();
		// Playback keeps moving with uptime after the seek, so the elapsed time is added to the
		// expected position below.
		long then = SystemClock.uptimeMillis();
		assertTrue("seek bar to " + middle, middle > 200000 && middle < 400000);
		assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

		phone.touch("video_view", 0.3f, 0.3f, 0.3f, 0.3f);
		assertEquals(View.GONE, panel.getVisibility());

		// a drag of 30 pixels to the right: three seconds on from where it has played to
		phone.touch("video_view", 0.3f, 0.3f, 0.3f + 30f / view.getWidth(), 0.3f);
		// Expected position is where it was, plus the uptime since then, plus 3000 ms for the
		// 30-pixel drag; e.g. 300000 + 40 + 3000 = 303040.
		assertEquals(middle + SystemClock.uptimeMillis() - then + 3000, view.getCurrentPosition());

		// close finishes the player and returns to the class screen.
		phone.click("close");
		assertTrue(video.isFinishing());
		assertTrue(phone.current() instanceof MyCourseActivity);

		phone.click("第1课 动词て形");
		video = (VideoActivity) phone.current();
		// Fires the completion listener directly, as at the end of the video; the player finishes
		// on completion too.
		shadowOf((VideoView) phone.find("video_view")).getOnCompletionListener().onCompletion(null);
		assertTrue(video.isFinishing());
	}

	/** The lessons whose video the app asked the school for (once holdVideos is called). */
	final List<String> asked = new ArrayList<String>();

	/** The school holds every lesson video back until the latch is let go. */
	CountDownLatch holdVideos() {
		// A count of one: a single countDown releases every waiting video request at once.
		final CountDownLatch held = new CountDownLatch(1);
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("url", "http://www.school.example/Api/AppNetschool/heldVideo");
		final Map<String, Object> answer = new HashMap<String, Object>();
		answer.put("ret", 1);
		answer.put("data", data);
		// Each lesson video request is answered with ret 1 and a url pointing at heldVideo, so the
		// download itself goes through the hold.
		phone.school.on("getLessonVideo", p -> {
			asked.add(p.get("lesson_id"));
			return answer;
		});
		// Waits up to 20 seconds; if released in time it answers "video", otherwise null.
		phone.school.on("heldVideo", p -> held.await(20, TimeUnit.SECONDS) ? "video" : null);
		return held;
	}

	@Test
	public void aLessonDownloadsPausesResumesPlaysAndIsDeleted() throws Exception {
		openReviews();
		// No active network: tapping download only shows the no-network toast.
		network(-1);
		download("第1课 动词て形");
		assertEquals("当前无网络，请检查网络后再试！", ShadowToast.getTextOfLatestToast());

		// The hold is set before the download starts, so the progress ring can be seen while it
		// runs.
		CountDownLatch held = holdVideos();
		network(ConnectivityManager.TYPE_MOBILE);
		download("第1课 动词て形");
		// On mobile data a confirm dialog comes first; 下载 starts the download.
		assertTrue(phone.screenText().contains("您当前未在WI-FI环境,会消耗个人数据流量,是否确定下载 ?"));
		phone.click("下载");
		// Up to 10 settles for the progress ring; the download runs but waits on the held video.
		for (int i = 0; i < 10 && !shows("第1课 动词て形", R.id.rpb_download_progress); i++) phone.settle();
		assertTrue(shows("第1课 动词て形", R.id.rpb_download_progress));

		// A tap on a running download pauses it: the pause ring replaces the progress ring.
		download("第1课 动词て形");
		for (int i = 0; i < 10 && !shows("第1课 动词て形", R.id.rpb_download_progress_pause); i++) phone.settle();
		assertTrue(shows("第1课 动词て形", R.id.rpb_download_progress_pause));
		assertFalse(shows("第1课 动词て形", R.id.rpb_download_progress));

		// A third tap resumes it. The download manager starts a new transfer; the earlier one,
		// still waiting on the hold, sees a newer generation and stops.
		download("第1课 动词て形");
		assertFalse(shows("第1课 动词て形", R.id.rpb_download_progress_pause));
		// Releasing the hold answers both waiting requests; only the latest transfer writes the
		// file.
		held.countDown();
		awaitDownloaded("第1课 动词て形");
		// The file holds the quoted text once: 7 bytes.
		assertEquals("\"video\"".length(), lessonFile("第1课 动词て形").length());

		phone.click("第1课 动词て形");
		// A downloaded lesson plays from its local file instead of the url.
		assertEquals(lessonFile("第1课 动词て形").getPath(), playing());
		phone.back();

		// The first long-press confirmation removes the download task and keeps the file; the
		// second offers to delete the video itself.
		phone.hold("第1课 动词て形");
		assertTrue(phone.screenText().contains("是否删除此任务?"));
		phone.click("positive_button");
		assertTrue(lessonFile("第1课 动词て形").exists());
		phone.hold("第1课 动词て形");
		assertTrue(phone.screenText().contains("是否删除此视频?"));
		phone.click("positive_button");
		assertFalse(lessonFile("第1课 动词て形").exists());
	}

	@Test
	public void aPausedDownloadIsResumedWhenTheAppStartsAgain() throws Exception {
		openReviews();
		CountDownLatch held = holdVideos();
		// Start, then pause while the video is held, as in the test above.
		download("第1课 动词て形");
		for (int i = 0; i < 10 && !shows("第1课 动词て形", R.id.rpb_download_progress); i++) phone.settle();
		download("第1课 动词て形");
		for (int i = 0; i < 10 && !shows("第1课 动词て形", R.id.rpb_download_progress_pause); i++) phone.settle();
		// Released after the pause, the paused transfer gets its answer but is no longer live, so
		// it writes nothing.
		held.countDown();
		// the bytes it got so far; then the app starts in a new process, the download manager keeps the download
		lessonFile("第1课 动词て形").getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(lessonFile("第1课 动词て形"));
		out.write("vid".getBytes());
		out.close();
		// Clearing the app's static download maps acts as a new process; the download manager's
		// own static store is left as it is, so it still holds the paused download.
		MyApplication.downloadItemsByUrl.clear();
		MyApplication.downloadUrlsById.clear();
		phone.restart();
		phone.waitAWhile();
		phone.click("日语N3班");
		phone.click("tab_oldClassPlayBack");
		// After the restart, the row shows the pause ring from the manager's paused state.
		assertTrue(shows("第1课 动词て形", R.id.rpb_download_progress_pause));

		// a tap resumes that download, without a new one
		asked.clear();
		download("第1课 动词て形");
		// The manager's byte count stayed 0 because the paused transfer wrote nothing, so the
		// resume sends no Range header and the file is written from the start; the loop waits for
		// 7 bytes.
		for (int i = 0; i < 20 && lessonFile("第1课 动词て形").length() != "\"video\"".length(); i++) phone.settle();
		assertEquals("\"video\"".length(), lessonFile("第1课 动词て形").length());
		// No new getLessonVideo request: the resume reuses the download the manager kept.
		assertTrue(asked.isEmpty());
	}

	@Test
	public void theDownloadManagerListsSortsPlaysAndDeletesTheDownloadedVideos() {
		openReviews();
		download("第1课 动词て形");
		awaitDownloaded("第1课 动词て形");
		download("第2课 可能形");
		awaitDownloaded("第2课 可能形");
		// One minute older than 第2课, so the order between the two is known.
		lessonFile("第1课 动词て形").setLastModified(System.currentTimeMillis() - 60000);
		phone.click("ib_back");
		phone.click("main_tab_bag");
		phone.click("myschoolbag_btn_download");
		assertTrue(phone.current() instanceof DownloadManagerActivity);

		String list = "allcourses_listview_downloadmanageractivity";
		// First listing is oldest first: 第1课, then 第2课.
		assertEquals(Arrays.asList("第1课 动词て形", "第2课 可能形"), rows(list, "adcvi_title_text"));
		phone.click("VideoManager_editMode");
		// Edit mode lists them newest first.
		assertEquals(Arrays.asList("第2课 可能形", "第1课 动词て形"), rows(list, "adcvi_title_text"));
		phone.click("VideoManager_doneEdit");
		// The folders show as a class line, then a group line; tapping the group lists its two
		// videos.
		assertTrue(phone.screenText().contains("日语N3班\n语法\n"));
		phone.click("语法");
		assertEquals(2, rows(list, "adcvi_title_text").size());

		phone.click("第1课 动词て形");
		assertEquals(lessonFile("第1课 动词て形").getPath(), playing());
		phone.back();
		// Back from the player, the remind bar names the last video played and replays it on tap.
		assertEquals(View.VISIBLE, phone.find("rlayout_downmanager_remind").getVisibility());
		assertEquals("第1课 动词て形", phone.text("mineaPhoneNumbertextview_classselection_choiceactivity"));
		phone.click("rlayout_downmanager_remind");
		assertEquals(lessonFile("第1课 动词て形").getPath(), playing());
		phone.back();

		phone.hold("第1课 动词て形"); // a delete left with Back keeps the video out of the next one
		assertTrue(phone.screenText().contains("确定要删除视频?"));
		phone.back();
		ListView rows = (ListView) phone.find(list);
		// The position among the laid-out titles is used as the child index of 第2课's row; tapping
		// its content opens the delete confirm.
		rows.getChildAt(rows(list, "adcvi_title_text").indexOf("第2课 可能形")).findViewById(R.id.adcvi_content_layout).performClick();
		phone.settle();
		assertTrue(phone.screenText().contains("确定要删除视频?"));
		phone.click("positive_button");
		// Only 第2课 goes; 第1课, whose delete was left with Back, stays on disk and in the list.
		assertFalse(lessonFile("第2课 可能形").exists());
		assertEquals(Arrays.asList("第1课 动词て形"), rows(list, "adcvi_title_text"));
	}

	@Test
	public void theDownloadManagerListsEveryVideoBesideOtherFilesAndKeepsSameTimeVideosInOrder() throws Exception {
		openReviews();
		download("第1课 动词て形");
		awaitDownloaded("第1课 动词て形");
		download("第2课 可能形");
		awaitDownloaded("第2课 可能形");
		// both saved at the same time, and a file of another kind that the folder lists before a video
		lessonFile("第2课 可能形").setLastModified(lessonFile("第1课 动词て形").lastModified());
		File folder = lessonFile("第1课 动词て形").getParentFile();
		// Adds note0.txt, note1.txt and so on until listFiles puts a text file before a video.
		for (int i = 0; !listsAnotherFileBeforeAVideo(folder); i++) new File(folder, "note" + i + ".txt").createNewFile();
		phone.click("ib_back");
		phone.click("main_tab_bag");
		phone.click("myschoolbag_btn_download");

		String list = "allcourses_listview_downloadmanageractivity";
		List<String> shown = rows(list, "adcvi_title_text");
		// Two rows: both videos and none of the note files.
		assertEquals(2, shown.size());
		// newest first, then oldest first again: the same order as before
		phone.click("VideoManager_editMode");
		phone.click("VideoManager_editMode");
		// Two toggles must give back the first order, tie included.
		assertEquals(shown, rows(list, "adcvi_title_text"));
	}
}
