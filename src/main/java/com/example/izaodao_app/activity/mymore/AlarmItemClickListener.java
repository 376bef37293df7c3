/*
 * Moves the check mark to the tapped reminder row, refreshes the adapter and passes the row to
 * onOptionChosen.
 */
package com.example.izaodao_app.activity.mymore;

import android.view.View;
import android.widget.AdapterView;

class AlarmItemClickListener implements AdapterView.OnItemClickListener
{
	final MyMoreLiveAlarmActivity activity;
	AlarmItemClickListener( MyMoreLiveAlarmActivity activity){
		this.activity = activity ;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id)
	{
		activity.alarmOptions.get(activity.selectedIndex).setStatue(false);
		activity.alarmOptions.get(position).setStatue(true);
		// selectedIndex changes only after the old row was unchecked, and onOptionChosen runs last
		// because saveAlarm closes the screen.
		activity.selectedIndex = position;
		activity.adapter.notifyDataSetChanged();
		activity.onOptionChosen(position);
	}
}
