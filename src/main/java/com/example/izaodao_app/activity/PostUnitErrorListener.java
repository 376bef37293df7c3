/*
 * On a failed request, closes the loading dialog, logs the Volley error message under the page
 * name and passes a network-failure hint to ILog.tool.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

/**
 * 网络请求失败
 * 
 *
 */
class PostUnitErrorListener implements Response.ErrorListener {
	final DoAsksActivity activity;

	PostUnitErrorListener(DoAsksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// 取消等待对话框
		activity.dismissLoadingDialog();
		ILog.e(activity.getPageName(), error.getMessage());
		ILog.tool(activity, "网络请求失败，请检查网络是否开启");
	}
}
