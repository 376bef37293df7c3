/*
 * Drives the app's start-up through Robolectric: the first run with the guide pager; later runs
 * through the splash with the server's version check and update offer; the apk download with its
 * install intent; and the main screen's tabs and exit. Each test gets a fresh Phone, and saveLogin
 * decides whether the guide or the splash comes up. The school's version answer fills MyDB fields
 * that the later asserts read.
 */
package com.example.izaodao_app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.izaodao_app.activity.IZaodaoMainActivity;
import com.example.izaodao_app.activity.MainActivity;
import com.example.izaodao_app.activity.MyMessageActivity;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyPath;
import com.mozillaonline.providers.DownloadItem;
import com.mozillaonline.providers.DownloadManagerAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start jobs: guide, splash with the version check and update, the main screen; run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

	Phone phone;

	@Before
	public void setUp() {
		phone = new Phone();
	}

	@After
	public void tearDown() {
		phone.shutDown();
	}

	@Test
	public void firstRunShowsTheGuideAndEnterOpensTheHomeTab() {
		// Without saveLogin the launch shows the guide: four pages, one dot each.
		Activity guide = phone.launch(MainActivity.class);
		ViewPager pager = (ViewPager) phone.find("viewpager");
		LinearLayout dots = (LinearLayout) phone.find("layout_indicator");
		assertEquals(View.VISIBLE, pager.getVisibility());
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(4, dots.getChildCount());
		// Three swipes take the pager to its fourth and last page, where the dots are hidden.
		phone.swipe();
		phone.swipe();
		phone.swipe();
		assertEquals(View.GONE, dots.getVisibility());
		// Enter finishes the guide, opens the main screen and stores FirstComeOn as true.
		Activity main = phone.click("button_enter");
		assertTrue(guide.isFinishing());
		assertTrue(main instanceof IZaodaoMainActivity);
		assertTrue(phone.find("banner_viewpager").isShown());
		assertTrue(MyDB.getSharePreferences(main).getBoolean("FirstComeOn", false));
	}

	@Test
	public void laterRunWaitsOnTheSplashAndHomeOffersTheNewerVersion() {
		phone.saveLogin(false);
		// With a saved login the launch shows the splash, not the guide; it stays until
		// waitAWhile, then opens the main screen.
		Activity splash = phone.launch(MainActivity.class);
		assertFalse(phone.find("viewpager").isShown());
		assertFalse(splash.isFinishing());
		assertTrue(phone.waitAWhile() instanceof IZaodaoMainActivity);
		// The version check fills MyDB's version name and apk url, and the dialog shows the
		// server's release notes.
		assertEquals("1.1.0", MyDB.myDB_string_versionName);
		assertEquals("http://www.school.example/download/izaodao.apk", MyDB.myDB_url_apk);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("1. 课程表按周显示\n2. 修复已知问题", ((TextView) phone.find("dialogWindowInfo")).getText().toString());
		phone.click("updateButtonCancel");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void noUpdateIsOfferedWhenTheServerHasTheSameVersion() {
		phone.saveLogin(false);
		// With the server reporting 1.0.0, no update info is stored and the Me tab shows no update
		// notice.
		phone.school.school().setVersion("1.0.0", "同一版本", 0);
		phone.launch(MainActivity.class);
		phone.waitAWhile();
		assertNull(MyDB.myDB_string_info);
		phone.click("main_tab_me");
		assertFalse(phone.find("updateNotice").isShown());
	}

	@Test
	public void updateRowDownloadsTheApkAndOffersToInstallIt() throws Exception {
		phone.saveLogin(false);
		phone.launch(MainActivity.class);
		phone.waitAWhile();
		// Dismisses the dialog offered at start, so the dialog checked below comes from the update
		// row.
		phone.click("updateButtonCancel");
		phone.click("main_tab_me");
		phone.click("layout_update");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(MyDB.myDB_string_info, ((TextView) phone.find("dialogWindowInfo")).getText().toString());
		phone.click("updateButtonOK");
		assertFalse(dialog.isShowing());

		File apk = new File(MyPath.APKpath_absolute, "izaodao.apk");
		// The download id the app saved under apkDownloadVersion, or -1 if none.
		int downloadId = MyDB.getSharePreferences(phone.current()).getInt("apkDownloadVersion", -1);
		DownloadItem download = null;
		// Polls up to 50 times at 100 ms, about five seconds, until status is 8,
		// STATUS_SUCCESSFUL.
		for (int i = 0; i < 50 && (download == null || download.getStatus() != 8); i++) {
			Thread.sleep(100);
			download = DownloadManagerAgent.getInstance(phone.current()).getDownloadItem(downloadId);
		}
		assertEquals(8, download.getStatus());
		assertTrue(apk.length() > 0);

		// With the apk on disk, the update row offers an ACTION_VIEW intent for that file with the
		// apk MIME type.
		phone.click("layout_update");
		Intent install = phone.offered;
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("file://" + apk.getPath(), install.getData().toString());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void mainScreenRestoresTheLoginSwitchesTabsAndExitsOnBack() {
		phone.saveLogin(true);
		Activity main = phone.launch(IZaodaoMainActivity.class);
		// Restoring the saved login sets the public uid to the saved user's, 17.
		assertEquals("17", MyDB.publicUid);
		assertTrue(phone.screenText().contains("日语N3班"));
		phone.click("main_tab_bag");
		assertTrue(phone.find("myschoolbag_btn_download").isShown());
		assertFalse(phone.find("main_list").isShown());
		phone.click("main_tab_me");
		assertEquals("张三", ((TextView) phone.find("usernameText")).getText().toString());
		phone.click("main_tab_class");
		assertTrue(phone.find("main_list").isShown());

		assertTrue(phone.click("message_ibtn") instanceof MyMessageActivity);
		phone.current().finish();
		// Finishing the message screen returns to the same main activity instance.
		assertTrue(phone.settle() == main);

		// Back asks to confirm the exit; the positive button finishes the main screen.
		phone.back();
		assertTrue(phone.screenText().contains("确定退出示例网校吗 ?"));
		phone.click("positive_button");
		assertTrue(main.isFinishing());
	}
}
