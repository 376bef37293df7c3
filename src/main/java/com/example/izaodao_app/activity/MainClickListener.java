/*
 * Handles clicks on the main page's tabs and top bar. The class tab and the home button both
 * switch to tab 0, the bag tab switches to 4 and the me tab to 5. The message button opens the
 * notices page with the enter transition and hides messageIcon.
 */
package com.example.izaodao_app.activity;

import android.content.Intent;
import android.view.View;

import com.example.izaodao_app.R;
import com.example.izaodao_app.util.MyTransition;

/**
 * MAIN页面的Listener
 * 
 */
class MainClickListener implements View.OnClickListener {

	/**
	 * 主页
	 */
	final IZaodaoMainActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	MainClickListener(IZaodaoMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.main_tab_class:
			activity.switchTab(0);
			break;

		case R.id.main_tab_bag:
			activity.switchTab(4);
			break;

		case R.id.main_tab_me:
			activity.switchTab(5);
			break;

		case R.id.tiptop_top_home:
			activity.switchTab(0);
			break;

		case R.id.tiptop_top_message_layout:
			// 系统通知
			Intent intent = new Intent(activity, MyMessageActivity.class);
			activity.startActivity(intent);
			MyTransition.ComeIn(activity);
			activity.messageIcon.setVisibility(View.GONE);

			break;
		}
	}
}
