/*
 * When a question page is selected, stores its 1-based number, shows it, refreshes the question
 * and dismisses the loading dialog.
 */
package com.example.izaodao_app.activity;

import android.support.v4.view.ViewPager;

class AsksPageChangeListener implements ViewPager.OnPageChangeListener {
	final DoAsksActivity activity;

	AsksPageChangeListener(DoAsksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Pager positions start at 0, so page 0 is shown as question 1.
		activity.currentIndex = position + 1;
		activity.pageNumber.setText(activity.currentIndex + "");
		// 显示题目信息
		activity.showQuestion();
		// 取消等待对话框
		activity.dismissLoadingDialog();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
