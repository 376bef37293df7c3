/*
 * On a failed class-list request, calls startLoadWork, logs the error message under the page name
 * and shows a network failure notice.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

class ClassErrorListener implements Response.ErrorListener {
	final ClassListActivity classListActivity;

	ClassErrorListener(ClassListActivity activity) {
		classListActivity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		classListActivity.startLoadWork();
		ILog.e(classListActivity.getPageName(), arg0.getMessage());
		ILog.tool(classListActivity, "网络请求失败，请检查网络是否开启");
	}
}
