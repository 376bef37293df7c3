/*
 * Base activity whose configureWebView lets subclasses set up a WebView with JavaScript on, a wide
 * viewport with overview loading, zoom with built-in controls and the default cache mode.
 */
package com.example.izaodao_app.activity;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 带WebView的页面的基类
 */
public class MyWebViewActivity extends BaseActivity {

	/**
	 * 设置WebView：启用JavaScript、自适应屏幕、缩放，使用默认缓存
	 *
	 * @param webView 要设置的WebView
	 */
	@SuppressLint("SetJavaScriptEnabled")
	void configureWebView(WebView webView) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
	}
}
