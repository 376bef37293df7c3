/*
 * Handles the yes button of the leave confirmation dialog: it keeps the dash-formatted start and
 * end dates that were checked and passes them to submitLeave when tapped.
 */
package com.example.izaodao_app.activity.senate;

import android.view.View;

class ConfirmLeaveListener implements View.OnClickListener{
	final SenateAskTimeActivity activity;
	final String startDate;
	final String endDate;
	
	ConfirmLeaveListener(SenateAskTimeActivity activity, String startDate, String endDate){
		this.activity = activity;
		this.startDate = startDate;
		this.endDate = endDate;
	}
	
	@Override
	public void onClick(View v) {
		activity.submitLeave(startDate, endDate);
	}
	
}
