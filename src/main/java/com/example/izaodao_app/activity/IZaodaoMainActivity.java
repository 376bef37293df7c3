/*
 * Main screen that hosts three tabs, home, schoolbag and me, in one fragment container. Each tab
 * fragment is created the first time it is selected and afterwards only shown or hidden, so it
 * keeps its state. onCreate saves the guide flag, restores the login state, prepares storage,
 * wires the tab and title clicks to MainClickListener and opens the home tab. The static
 * isMainAlive is true from onCreate to onDestroy. onResume reloads the stored messages and shows
 * the unread icon when any of them is still unread.
 */
package com.example.izaodao_app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.activity.fragment.HomeFragment;
import com.example.izaodao_app.activity.fragment.PersonerFragment;
import com.example.izaodao_app.activity.fragment.SchoolbagFragment;
import com.example.izaodao_app.database.MessageDatabaseHelper;
import com.example.izaodao_app.json.GetLoginStatus;
import com.example.izaodao_app.util.CheckSD;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.value.ClassObject;
import com.example.izaodao_app.value.MessageObject;

import java.util.ArrayList;

/**
 * 主界面：首页、书包、我的三个标签页
 */
public class IZaodaoMainActivity extends BaseFragmentActivity {

	/**
	 * 课程列表
	 */
	public static ArrayList<ClassObject> classList;

	/**
	 * 本次启动后是否还没有检查过更新
	 */
	public static boolean isFirstStart = true;

	/**
	 * 主界面是否存在
	 */
	public static boolean isMainAlive;

	/**
	 * 未读消息的图标
	 */
	ImageView messageIcon;

	/**
	 * 首页的标题栏和消息按钮
	 */
	RelativeLayout titleLayout;
	ImageButton messageButton;

	/**
	 * 启动时盖住标签页的封面
	 */
	View startCover;

	/**
	 * 顶部标题栏（首页有自己的标题栏）
	 */
	View topBar;

	/**
	 * 底部的标签：首页、书包、我的
	 */
	TextView[] tabViews;

	/**
	 * 标签页：首页、书包、我的
	 */
	Fragment[] tabFragments = new Fragment[3];

	/**
	 * 保存首页的标题栏、消息按钮和未读消息图标
	 */
	public void setTabViews(RelativeLayout title, ImageButton messageButton, ImageView messageIcon) {
		// The home tab passes in its own title bar views. onResume reads messageIcon, so this call
		// has to come before an unread message is found there.
		this.titleLayout = title;
		this.messageButton = messageButton;
		this.messageIcon = messageIcon;
	}

	/**
	 * 首页数据载入后，隐藏启动封面
	 */
	public void hideGuide() {
		startCover.setVisibility(View.GONE);
	}

	/**
	 * 切换标签页
	 *
	 * @param index 0 首页，4 书包，5 我的
	 */
	void switchTab(int index) {
		// Click codes map to tab positions: 4 gives 1, 5 gives 2 and any other value gives 0, so
		// for example 3 opens the home tab.
		int position = index == 4 ? 1 : (index == 5 ? 2 : 0);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < tabFragments.length; i++) {
			if (i == position) {
				// A new fragment is added on its first selection. A fragment that already exists
				// is only shown, so its onResume is called directly here, because showing it does
				// not resume it.
				if (tabFragments[i] == null) {
					tabFragments[i] = newTabFragment(i);
					transaction.add(R.id.main_fragment_container, tabFragments[i]);
				} else {
					transaction.show(tabFragments[i]);
					tabFragments[i].onResume(); // 启动目标tab的onResume()
				}
			} else if (tabFragments[i] != null) {
				// Tabs that are not selected are hidden, not removed, and their fragments stay in
				// tabFragments.
				transaction.hide(tabFragments[i]);
			}
		}
		transaction.commit();

		// 标记选中的标签
		for (int i = 0; i < tabViews.length; i++) {
			// tabViews is in the same order as tabFragments, so the same position marks the
			// selected label.
			tabViews[i].setTextColor(getResources().getColor(
					i == position ? R.color.orange_p : R.color.lightblack));
		}
		// The shared top bar is hidden on the home tab, which has its own title bar, and shown on
		// the other two.
		topBar.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
	}

	/**
	 * 创建标签页
	 */
	private Fragment newTabFragment(int position) {
		// Any position other than 1 or 2 gives the home fragment.
		switch (position) {
		case 1:
			return new SchoolbagFragment();
		case 2:
			return new PersonerFragment();
		default:
			return new HomeFragment();
		}
	}

	/**
	 * 退出应用
	 */
	void exit() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.izaodao_main);
		isMainAlive = true;

		// 引导页已看过，以后启动直接进入闪屏
		MyDB.getSharePreferences(this).edit().putBoolean("FirstComeOn", true).commit();
		// 恢复登录状态
		GetLoginStatus.getLogin(this);
		// 初始化存储路径
		CheckSD.initSDCard(this);

		MainClickListener clickListener = new MainClickListener(this);
		findViewById(R.id.main_tab_class).setOnClickListener(clickListener);
		findViewById(R.id.main_tab_bag).setOnClickListener(clickListener);
		findViewById(R.id.main_tab_me).setOnClickListener(clickListener);
		findViewById(R.id.tiptop_top_home).setOnClickListener(clickListener);
		findViewById(R.id.tiptop_top_message_layout).setOnClickListener(clickListener);

		startCover = findViewById(R.id.main_start_cover);
		topBar = findViewById(R.id.tiptop_top);
		tabViews = new TextView[] { (TextView) findViewById(R.id.main_tab_class),
				(TextView) findViewById(R.id.main_tab_bag), (TextView) findViewById(R.id.main_tab_me) };

		// The home tab is opened only after tabViews and topBar are bound, because switchTab reads
		// both.
		switchTab(0);
	}

	@Override
	public void onBackPressed() {
		// Back opens the exit confirmation and does not finish the screen directly.
		new ExitDialogListener(this).show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// 有未读消息时显示提示图标
		new MessageDatabaseHelper(this).loadMessages();
		// The loop stops at the first message whose status is the string "false". This class only
		// ever makes the icon visible and never hides it again.
		for (MessageObject message : MyDB.dbMessageList) {
			if ("false".equals(message.getstatus())) {
				messageIcon.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		isMainAlive = false;
	}
}
