package com.example.izaodao_app;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.izaodao_app.activity.IZaodaoMainActivity;
import com.example.izaodao_app.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start jobs, run as a user runs them against the school stand-in. */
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
		Activity guide = phone.launch(MainActivity.class);
		ViewPager pager = (ViewPager) phone.find("viewpager");
		assertEquals(View.VISIBLE, pager.getVisibility());
		assertEquals(4, pager.getAdapter().getCount());
		pager.setCurrentItem(3);
		Activity main = phone.click("button_enter");
		assertTrue(guide.isFinishing());
		assertTrue(main instanceof IZaodaoMainActivity);
		assertTrue(phone.find("banner_viewpager").isShown());
	}
}
