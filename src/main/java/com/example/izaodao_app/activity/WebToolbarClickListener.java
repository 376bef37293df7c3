/*
 * Handles the web toolbar by view id. Back leaves WebActivity, while goBack, goForward and reload
 * act on its WebView history and current page; other ids do nothing.
 */
package com.example.izaodao_app.activity;

import android.view.View;

import com.example.izaodao_app.R;

class WebToolbarClickListener implements View.OnClickListener {
	final WebActivity webActivity;

	WebToolbarClickListener(WebActivity activity) {
		webActivity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ib_back: {
			webActivity.exit();
			break;
		}
		case R.id.ib_input: {
			webActivity.webView.goBack();
			break;
		}
		case R.id.ib_go: {
			webActivity.webView.goForward();
			break;
		}
		case R.id.ib_refresh: {
			webActivity.webView.reload();
			break;
		}
		}
	}
}
