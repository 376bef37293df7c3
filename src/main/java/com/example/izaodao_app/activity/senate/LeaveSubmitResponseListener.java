/*
 * Success path of the leave submission request. It asks VolleyTool whether the reply reports
 * success; if so it confirms and opens the record page, otherwise it shows the reply's message.
 */
package com.example.izaodao_app.activity.senate;

import android.content.Intent;

import com.android.volley.Response;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.VolleyTool;

class LeaveSubmitResponseListener implements Response.Listener<String>{
	final SenateAskTimeActivity activity;
	LeaveSubmitResponseListener(SenateAskTimeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		if (VolleyTool.getInstance(activity).isSucess(response)) {
			ILog.makeText("请假成功!");
			Intent intent = new Intent(activity,SenateAskTimeRecordActivity.class);
			activity.startActivity(intent);	
			MyTransition.ComeIn(activity);
		} else {
			ILog.makeText(VolleyTool.getInstance(activity).getMsg(
					response));
		}
		// Runs on both branches, matching the startCacheWork call that submitLeave makes before
		// sending.
		activity.startLoadWork();
	}

}
