/*
 * Toolbar handler of the download manager, dispatching on view id. The edit-mode button either
 * switches the list to the per-video adapter or, if it is already there, flips the sort direction
 * and re-sorts. The done button returns to the folder-type adapter and picks between the bottom
 * button and the footer by folder count. The top button leaves scan mode and reloads. The two
 * modes set opposite title and count colours, icons and dividers, and useVideoList tracks which
 * adapter is showing.
 */
package com.example.izaodao_app.activity;

import android.view.View;

import com.example.izaodao_app.R;

import java.util.Collections;

class ToolbarClickListener implements View.OnClickListener {
	final DownloadManagerActivity activity;
	
	ToolbarClickListener(DownloadManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.VideoManager_editMode:
			activity.bottomButton.setVisibility(View.GONE);
			// The first press enters video mode in the current order. Each later press toggles
			// reverseOrder before sorting with a comparator built on the activity.
			if (activity.useVideoList) {
				activity.reverseOrder = !activity.reverseOrder;
				Collections.sort(DownloadManagerActivity.videoList,
						new LastModifiedComparator(activity));
				activity.myCourseAdapter.notifyDataSetChanged();
			} else {
				activity.useVideoList = true;
				activity.bottomIcon.setImageResource(R.drawable.icon_save);
				activity.listView.setAdapter(activity.myCourseAdapter);
			}
			activity.setFooterVisible(false);
			activity.titleView
					.setTextColor(activity.getResources().getColor(R.color.blue));
			activity.countView
					.setTextColor(activity.getResources().getColor(R.color.white));
			if (activity.reverseOrder)
				activity.topIcon.setImageResource(R.drawable.icon_sortdown);
			else
				activity.topIcon.setImageResource(R.drawable.icon_sortup);
			activity.secondDivider.setVisibility(View.VISIBLE);
			activity.firstDivider.setVisibility(View.INVISIBLE);
			activity.checkAllIcon.setVisibility(View.VISIBLE);
			break;

		case R.id.VideoManager_doneEdit:
			if (activity.useVideoList) {
				activity.useVideoList = false;
				// More than three folders shows the bottom button without touching the footer. One
				// to three shows the footer and hides the button, and none hides both. For
				// example, 4 folders leaves the bottom button visible, while 2 folders shows the
				// footer.
				if (activity.downloadDirs.size() > 3)
				{
					activity.bottomButton.setVisibility(View.VISIBLE);
				}
				else
				{
					if (activity.downloadDirs.size()>0) {
						activity.setFooterVisible(true);					
					}else {
						activity.setFooterVisible(false);							
					}
					activity.bottomButton.setVisibility(View.GONE);
				}
				activity.listView.setAdapter(activity.downloadTypeAdapter);
			}
			activity.titleView
					.setTextColor(activity.getResources().getColor(R.color.white));
			activity.countView
					.setTextColor(activity.getResources().getColor(R.color.blue));
			activity.bottomIcon.setImageResource(R.drawable.edit);
			if (activity.reverseOrder)
				activity.topIcon.setImageResource(R.drawable.icon_downarrow);
			else
				activity.topIcon.setImageResource(R.drawable.icon_uparrow);
			activity.secondDivider.setVisibility(View.INVISIBLE);
			activity.firstDivider.setVisibility(View.VISIBLE);
			activity.checkAllIcon.setVisibility(View.GONE);
			break;

		case R.id.top_button:
			// Clears the scan mode set by PathSelectCallback, then reloads the list in the same
			// order of calls RefreshClickListener uses.
			activity.isScanMode = false;
			activity.refreshList();
			activity.toolbarClickListener.onClick(activity.checkAllLayout);
			break;

		default:
			break;
		}
	}
}
