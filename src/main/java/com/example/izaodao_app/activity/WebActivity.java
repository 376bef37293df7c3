/*
 * Shows one web page in a WebView with a fixed title, portrait-only orientation and the toolbar
 * hidden. onCreate reads an optional url extra before initViews loads the page, and an optional
 * title extra after initViews has bound the title view. The back key steps back through the page
 * history, and the lifecycle callbacks pause, resume and tear down the WebView.
 */
package com.example.izaodao_app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;

/**
 * 网页浏览
 *
 */
public class WebActivity extends MyWebViewActivity {

	/**
	 * Default page; onCreate replaces it when the launching Intent has a url extra.
	 */
	public String url = MyDB.WebUrl;

	WebView webView;
	// 标题
	private TextView titleView;

	private WebToolbarClickListener clickListener = new WebToolbarClickListener(
			this);

	@SuppressLint("SetJavaScriptEnabled")
	public void initViews() {
		// 返回
		findViewById(R.id.ib_back).setOnClickListener(clickListener);
		// 标题
		((TextView) findViewById(R.id.tv_title)).setText("晨曦学堂");
		// The refresh, forward and input buttons get listeners even though the toolbar holding
		// them is hidden just below.
		findViewById(R.id.ib_refresh).setOnClickListener(clickListener);
		findViewById(R.id.ib_go).setOnClickListener(clickListener);
		findViewById(R.id.ib_input).setOnClickListener(clickListener);
		// 隐藏工具栏
		findViewById(R.id.webtool).setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.tv_title);
		webView = (WebView) findViewById(R.id.web_view);

		// 移除 searchBoxJavaBridge_ 接口
		if (android.os.Build.VERSION.SDK_INT == 18) {
			// This runs only on API level 18 exactly.
			webView.removeJavascriptInterface("searchBoxJavaBridge_");
		}

		// web settings
		configureWebView(webView);

		// 加载url
		webView.loadUrl(url);
		webView.setWebViewClient(new WebActivityViewClient(this));
		startCacheWork();
		webView.setWebChromeClient(new WebChromeProgressClient(this));

	}

	public void exit() {
		WebActivity.this.finish();
		MyTransition.ComeOut(WebActivity.this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// A switch to landscape is answered by asking for portrait again, backing up the lock
			// set in onResume.
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			Log.e(getPageName(), "ORIENTATION_PORTRAIT");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			// The page history steps back first; on the first page the default back handling runs.
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		Intent intent = getIntent();
		if (intent.hasExtra("url")) {
			url = intent.getStringExtra("url");
		}
		initViews();
		if(intent.hasExtra("title")){
			titleView.setText(intent.getStringExtra("title"));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			webView.stopLoading();
			// clearCache(true) removes disk files as well as the memory cache before the WebView
			// is destroyed.
			webView.clearCache(true);
			webView.destroy();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// WebView.onPause exists only from API level 11.
		if (Build.VERSION.SDK_INT >= 11 && webView != null) {
			webView.onPause();
			webView.stopLoading();
		}
	}

	@Override
	public void onResume() {
		// 锁定页面为竖屏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onResume();
		if (webView != null) {
			webView.onResume();
		}
	}

}
