/*
 * Back-button handler for the record page; only the view with id record_back_button triggers
 * goBack, and any other view it is attached to is ignored.
 */
package com.example.izaodao_app.activity.senate;

import android.view.View;

import com.example.izaodao_app.R;

class RecordBackClickListener implements View.OnClickListener{
	final SenateAskTimeRecordActivity activity;
	
	RecordBackClickListener(SenateAskTimeRecordActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.record_back_button:
			activity.goBack();
			break;
		default:
			break;
		}
	}

}
