/*
 * Keeps a WebActivity reference but overrides nothing, so default WebViewClient handling applies.
 */
package com.example.izaodao_app.activity;

import android.webkit.WebViewClient;

public class WebActivityViewClient extends WebViewClient {
	final WebActivity webActivity;

	public WebActivityViewClient(WebActivity activity) {
		webActivity = activity;
	}
}
