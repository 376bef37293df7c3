/*
 * Callback for a chosen download folder name. A non-empty result switches the screen to scan mode
 * and refills the shared video list from that folder under each set storage root. It then passes
 * checkAllLayout to the toolbar handler and refreshes the list.
 */
package com.example.izaodao_app.activity;

import com.example.izaodao_app.callback.ResultCallback;
import com.example.izaodao_app.util.MyPath;
import com.example.izaodao_app.util.Tool;

class PathSelectCallback implements ResultCallback {
	final DownloadManagerActivity activity;
	
	PathSelectCallback(DownloadManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(String result) {
		if (Tool.isStringEnable(result)) {
			activity.isScanMode = true;
			DownloadManagerActivity.videoList.clear();
			// Each root is optional; when both are set, both directories are scanned into the list
			// cleared above.
			if (!(MyPath.Root1 == null))
				activity.addVideosFromDir(MyPath.Root1 + MyPath.Downloadvideo + "/" + result, null);
			if (!(MyPath.Root2 == null))
				activity.addVideosFromDir(MyPath.Root2 + MyPath.Downloadvideo + "/" + result, null);
			activity.toolbarClickListener.onClick(activity.checkAllLayout);
			activity.myCourseAdapter.notifyDataSetChanged();
		}
	}
}
