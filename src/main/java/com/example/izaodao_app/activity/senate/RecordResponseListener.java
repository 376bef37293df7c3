/*
 * Success path of the record list request: it logs the raw reply, parses it into the activity's
 * records field and posts initialMode to the activity's handler, which then calls refreshList.
 */
package com.example.izaodao_app.activity.senate;

import com.android.volley.Response;
import com.example.izaodao_app.json.GetSenateRecord;
import com.example.izaodao_app.util.ILog;

class RecordResponseListener implements Response.Listener<String> {
	final SenateAskTimeRecordActivity activity;
	
	RecordResponseListener(SenateAskTimeRecordActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		ILog.print("ConfigApi.URL_PERSION_LeaveList::"+response);
		// A null parse result is passed on as well; refreshList then shows the empty hint instead
		// of a list.
		activity.records = GetSenateRecord.getSenateRecordByResult(response);
		activity.handler.sendEmptyMessage(activity.initialMode);	
	}
    
}
