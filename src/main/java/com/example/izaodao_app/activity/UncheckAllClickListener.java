/*
 * Clears the check flag of every video in the shared list, both on a click and when a dialog is
 * cancelled, which reuses onClick with a null view.
 */
package com.example.izaodao_app.activity;

import android.content.DialogInterface;
import android.view.View;

class UncheckAllClickListener implements View.OnClickListener, DialogInterface.OnCancelListener {
	final DownloadManagerActivity activity;
	
	UncheckAllClickListener(DownloadManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		for (int i = 0; i < DownloadManagerActivity.videoList.size(); i++) {
			DownloadManagerActivity.videoList.get(i).setcheckBox(false);
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		onClick(null);
	}
}
