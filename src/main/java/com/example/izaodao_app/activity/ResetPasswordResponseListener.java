/*
 * Handles the password reset reply. On success, it shows a notice, sets MyDB.IS_REGISTER_SUCCESS
 * and calls exit on the page. Otherwise, it shows the message the server returned.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyToast;
import com.example.izaodao_app.util.VolleyTool;

/**
 * VOLLEY请求回调Listener
 */
class ResetPasswordResponseListener implements Response.Listener<String> {

	/**
	 * 找要密码页面
	 */
	final GetBackPassWordByPhoneNextActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	ResetPasswordResponseListener(GetBackPassWordByPhoneNextActivity activity) {
		this.activity = activity;
	}

	/**
	 * 重置密码返回值去处
	 * 
	 * @param response
	 */
	public void handleResetResponse(String response) {
		ILog.print("ConfigApi.URL_PERSION_AppRegister：：" + response);
		if (VolleyTool.getInstance(activity).isSucess(response)) {
			// 修改成功
			MyToast.ShowToast(activity, "修改成功!");
			MyDB.IS_REGISTER_SUCCESS = true;
			activity.exit();
		} else {
			// 修改失败
			MyToast.ShowToast(activity, VolleyTool.getInstance(activity).getMsg(response));
		}
		// Runs for both outcomes, so the confirm button is enabled and startLoadWork is called
		// even after exit.
		activity.confirmButton.setEnabled(true);
		activity.startLoadWork();
	}

	@Override
	public void onResponse(String response) {
		handleResetResponse(response);
	}

}
