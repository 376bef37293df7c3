/*
 * Shows the personal menu: avatar, user name, menu rows and the app version, plus a notice when an
 * update link is stored. What it shows depends on MyDB.publicUid and personInfo. With no uid it
 * shows guest defaults. With a uid but no personInfo it fetches the profile through
 * PersonCenterListener. With both it shows the name, the avatar and the logged-in-only views. Each
 * resume redraws this state and starts a LoginRefreshThread. logout clears the stored login and
 * falls back to the guest view.
 */
package com.example.izaodao_app.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.activity.IZaodaoMainActivity;
import com.example.izaodao_app.activity.LoginActivity;
import com.example.izaodao_app.api.ApiUrls;
import com.example.izaodao_app.json.GetLoginStatus;
import com.example.izaodao_app.util.InitImageLoader;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.MyVersion;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.util.VolleyTool;
import com.example.izaodao_app.value.MyPersonCenterObject;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class PersonerFragment extends BaseFragment {
	public MyPersonCenterObject personInfo;
	public TextView usernameText;
	public ImageView avatarImage;
	public View accountArea, logoutButton;
	View updateNotice;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Needs onCreateView to have set updateNotice. The notice shows only for a non-blank link
		// that is not the literal text "null".
		if (Tool.isStringEnable(MyDB.myDB_url_apk) && !MyDB.myDB_url_apk.trim().equals("null")) {
			updateNotice.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// A landscape change forces portrait again; portrait only logs.
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}else{
			Log.e("onConfigurationChanged", "ORIENTATION_PORTRAIT");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.main_menu, container, false);

		avatarImage = (ImageView) inflate.findViewById(R.id.avatarImage);
		usernameText = (TextView) inflate.findViewById(R.id.usernameText);
		inflate.findViewById(R.id.layout_account).setOnClickListener(menuClickListener);
		// This view is the message row, kept in a field because refreshUserInfo hides it for
		// guests and shows it once the profile is loaded.
		accountArea = inflate.findViewById(R.id.layout_message);
		accountArea.setOnClickListener(menuClickListener);
		inflate.findViewById(R.id.layout_set).setOnClickListener(menuClickListener);
		inflate.findViewById(R.id.layout_update).setOnClickListener(menuClickListener);
		inflate.findViewById(R.id.layout_wait_reply).setOnClickListener(menuClickListener);
		inflate.findViewById(R.id.layout_feedback).setOnClickListener(menuClickListener);
		inflate.findViewById(R.id.layout_about).setOnClickListener(menuClickListener);
		updateNotice = inflate.findViewById(R.id.updateNotice);

		logoutButton = inflate.findViewById(R.id.btn_logout);
		logoutButton.setOnClickListener(menuClickListener);
		TextView versionText=(TextView) inflate.findViewById(R.id.version);
		versionText.setText("V"+MyVersion.GetVersion(getActivity()));
		return inflate;
	}

	/** 登出 */
	public void logout() {
		// Clears the uid in memory first, so the empty value is also the one written to
		// preferences. commit writes synchronously before the views are redrawn.
		SharedPreferences.Editor et = MyDB.getSharePreferences(getActivity()).edit();
		MyDB.publicUid = "";
		personInfo=null;
		et.putBoolean("AUTO_ISCHECK", false);
		et.putString("userUid", MyDB.publicUid);
		et.putBoolean("FirstComeOn", true);
		et.commit();
		// Dropping the shared course list along with the login keeps a later screen from showing
		// the previous user's courses.
		IZaodaoMainActivity.classList = null;
		// publicUid is now empty, so this takes the guest branch.
		refreshUserInfo();
	}
	public void openLogin() {// 开启登陆页面
		startActivity(new Intent(getActivity(), LoginActivity.class));
		MyTransition.ComeIn(getActivity());
	}

	/** 更新用户信息 */
	public void refreshUserInfo() {
		if (TextUtils.isEmpty(MyDB.publicUid)) {// 没登陆, 采用默认头像和名字
			Bitmap res = BitmapFactory.decodeResource(getResources(), R.drawable.head_portrait_xxh);// 获取原始位图
			avatarImage.setImageBitmap(res);
			usernameText.setText("请登录");
			accountArea.setVisibility(View.GONE);
			logoutButton.setVisibility(View.GONE);
		} else
		if (personInfo == null) {// 如果已登录并且没有服务器获取的信息，获取信息
			Map<String, String> map = new HashMap<String, String>();
			map.put("uid", MyDB.publicUid);
			startBackgroundTask();
			VolleyTool.getInstance(getActivity()).connectToNetWorkUseString(getFragmentName(), ApiUrls.userInfoUrl, map,
					new PersonCenterListener(this), new PersonCenterErrorListener(this));
		} else {// 已登录，有信息,进行显示
			accountArea.setVisibility(View.VISIBLE);
			logoutButton.setVisibility(View.VISIBLE);
			usernameText.setText(personInfo.getUsername());
			InitImageLoader.getInstance().disPlayImage(personInfo.getImg(), avatarImage);
		}
	}

	public static boolean loginRefreshed = false;

	/** 如果已登陆, 刷新用户信息 */
	@SuppressLint("WorldReadableFiles")
	public void refreshIfLoggedIn() {
		// Asks GetLoginStatus instead of MyDB.publicUid, and redraws only when it reports a login.
		boolean loggedIn = GetLoginStatus.getLogin(getActivity());
		if (loggedIn) {
			refreshUserInfo();
		}
	}
	/** 开启等待登录刷新的线程 */
	public void watchLoginRefresh() {
		// Starts a new thread on every call. onResume calls it on each resume.
		new LoginRefreshThread(this).start();
	}

	private PersonerClickListener menuClickListener = new PersonerClickListener(this);

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getFragmentName());
		VolleyTool.getInstance(getActivity()).cancelAll(getFragmentName());
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getFragmentName()); // 统计页面
		// Redraws from the current uid first, then starts waiting for a login made on another
		// screen.
		refreshUserInfo(); // 刷新用户信息
		watchLoginRefresh(); // 等待登录刷新
	}

}
