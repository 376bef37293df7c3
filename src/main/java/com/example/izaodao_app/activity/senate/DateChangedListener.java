/*
 * Keeps the start or end button text in step with the date picker. It writes the picked date in
 * the same year, month and day character layout that showDatePicker uses, so formatDate can later
 * turn it into dashes.
 */
package com.example.izaodao_app.activity.senate;

import android.widget.DatePicker;

import com.example.izaodao_app.util.ParseToIntMumber;

class DateChangedListener implements DatePicker.OnDateChangedListener{
	final SenateAskTimeActivity activity;
	final boolean isStartTime;
	
	DateChangedListener(SenateAskTimeActivity activity, boolean isStartTime){
		this.activity = activity;
		this.isStartTime = isStartTime;
	}
	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
		// DatePicker months count from zero, hence the +1 before formatting.
		String date = String.valueOf(year)+"年"+ParseToIntMumber.setNumber(monthOfYear+1)
				+"月"+String.valueOf(ParseToIntMumber.setNumber(dayOfMonth)+"日");
		if(isStartTime)
			activity.startTimeButton.setText(""+date);
		else {
			activity.endTimeButton.setText(""+date);
		}
	}

}
