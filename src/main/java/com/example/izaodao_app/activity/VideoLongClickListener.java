/*
 * Long-pressing a list item marks the video at that position in the shared list as checked and
 * opens the delete confirmation; returning true consumes the event.
 */
package com.example.izaodao_app.activity;

import android.view.View;
import android.widget.AdapterView;

class VideoLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final DownloadManagerActivity activity;
	
	VideoLongClickListener(DownloadManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		DownloadManagerActivity.videoList.get(position).setcheckBox(true);
		activity.showDeleteConfirm();
		return true;
	}
}
