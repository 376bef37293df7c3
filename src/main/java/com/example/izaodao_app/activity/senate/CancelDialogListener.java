/*
 * Closes the date picker when its close button is tapped, by cancelling whichever dialog the
 * activity created last.
 */
package com.example.izaodao_app.activity.senate;

import android.view.View;

class CancelDialogListener implements View.OnClickListener{
	final SenateAskTimeActivity activity;
	
	CancelDialogListener(SenateAskTimeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.datePickerDialog.cancel();
	}
	
}
