/*
 * Click handler that closes the download manager screen through its closeActivity method.
 */
package com.example.izaodao_app.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	
	final DownloadManagerActivity activity;
	
	CancelClickListener(DownloadManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.closeActivity();
	}
}
