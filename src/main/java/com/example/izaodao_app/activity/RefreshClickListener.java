/*
 * Click handler that reloads the download list, then passes checkAllLayout to the shared toolbar
 * handler, whose behaviour depends on that view's id.
 */
package com.example.izaodao_app.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	
	final DownloadManagerActivity activity;
	
	RefreshClickListener(DownloadManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.refreshList();
		activity.toolbarClickListener.onClick(activity.checkAllLayout);
	}
}
