/*
 * Click handler that deletes the checked videos through the activity's deleteChecked; any
 * exception is caught, shown as a long failure toast and logged under the page name.
 */
package com.example.izaodao_app.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

class DeleteClickListener implements View.OnClickListener {
	
	final DownloadManagerActivity activity;
	
	DeleteClickListener(DownloadManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.deleteChecked();
		} catch (Exception e) {
			Toast.makeText(activity, "删除失败", Toast.LENGTH_LONG).show();
			Log.e(activity.getPageName(), "Handler-->DELETEONLY");
		}
	}
}
