/*
 * Failure path of the leave submission request: it calls startLoadWork, as the success path also
 * does, logs the error message under the page name and shows a network-failure notice.
 */
package com.example.izaodao_app.activity.senate;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

class LeaveSubmitErrorListener implements Response.ErrorListener{
	final SenateAskTimeActivity activity;
	
	LeaveSubmitErrorListener(SenateAskTimeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.startLoadWork();
		ILog.e(activity.getPageName(), error.getMessage());
		ILog.tool(activity, "网络请求失败，请检查网络是否开启");
	}

}
