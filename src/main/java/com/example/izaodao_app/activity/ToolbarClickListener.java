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
			activity.bottomBar.setVisibility(View.GONE);
			if (activity.isEditMode) {
				activity.isDescending = !activity.isDescending;
				Collections.sort(DownloadManagerActivity.videoList,
						new LastModifiedComparator(activity));
				activity.videoAdapter.notifyDataSetChanged();
			} else {
				activity.isEditMode = true;
				activity.editIcon.setImageResource(R.drawable.icon_save);
				activity.videoListView.setAdapter(activity.videoAdapter);
			}
			activity.cancelManyDeleteLayout(false);
			activity.leftTab
					.setTextColor(activity.getResources().getColor(R.color.blue));
			activity.rightTab
					.setTextColor(activity.getResources().getColor(R.color.white));
			if (activity.isDescending)
				activity.sortArrow.setImageResource(R.drawable.icon_sortdown);
			else
				activity.sortArrow.setImageResource(R.drawable.icon_sortup);
			activity.editPanel.setVisibility(View.VISIBLE);
			activity.normalPanel.setVisibility(View.INVISIBLE);
			activity.editBar.setVisibility(View.VISIBLE);
			break;

		case R.id.VideoManager_doneEdit:
			if (activity.isEditMode) {
				activity.isEditMode = false;
				if (activity.selectedList.size() > 3)
				{
					activity.bottomBar.setVisibility(View.VISIBLE);
				}
				else
				{
					if (activity.selectedList.size()>0) {
						activity.cancelManyDeleteLayout(true);					
					}else {
						activity.cancelManyDeleteLayout(false);							
					}
					activity.bottomBar.setVisibility(View.GONE);
				}
				activity.videoListView.setAdapter(activity.plainAdapter);
			}
			activity.leftTab
					.setTextColor(activity.getResources().getColor(R.color.white));
			activity.rightTab
					.setTextColor(activity.getResources().getColor(R.color.blue));
			activity.editIcon.setImageResource(R.drawable.edit);
			if (activity.isDescending)
				activity.sortArrow.setImageResource(R.drawable.icon_downarrow);
			else
				activity.sortArrow.setImageResource(R.drawable.icon_uparrow);
			activity.editPanel.setVisibility(View.INVISIBLE);
			activity.normalPanel.setVisibility(View.VISIBLE);
			activity.editBar.setVisibility(View.GONE);
			break;

		case R.id.top_button:
			activity.isScanMode = false;
			activity.refreshList();
			activity.reloadListener.onClick(activity.reloadButton);
			break;

		default:
			break;
		}
	}
}
