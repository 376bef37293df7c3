/*
 * Calls startLoadWork once page load progress passes 70, and again for every later progress
 * report, such as 80 and then 100.
 */
package com.example.izaodao_app.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeProgressClient extends WebChromeClient {
	final WebActivity webActivity;

	WebChromeProgressClient(WebActivity activity) {
		webActivity = activity;
	}

	@Override
	public void onProgressChanged(WebView arg0, int arg1) {
		super.onProgressChanged(arg0, arg1);
		if (arg1 > 70) {
			webActivity.startLoadWork();
		}
	}
}
