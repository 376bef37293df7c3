/*
 * Keeps at most one record group open: when a group expands, every other index from zero up to the
 * adapter's group count is collapsed.
 */
package com.example.izaodao_app.activity.senate;

import android.widget.ExpandableListView;

class RecordGroupExpandListener implements ExpandableListView.OnGroupExpandListener{
	final SenateAskTimeRecordActivity activity;
	
	RecordGroupExpandListener(SenateAskTimeRecordActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onGroupExpand(int groupPosition) {
		for (int i = 0; i < activity.adapter.getGroupCount(); i++) {
			if (groupPosition != i) {
				activity.recordList.collapseGroup(i);
			}
		}
	}

}
