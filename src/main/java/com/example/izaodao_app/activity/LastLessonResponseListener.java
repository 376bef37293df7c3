/*
 * Stores the parsed alarm list from the reply on the login page. When parsing gives a list, it
 * posts message 2, so LoginHandler calls setAlarmAndEnter.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response;
import com.example.izaodao_app.json.GetAlarmContent;
import com.example.izaodao_app.util.ILog;

/**
 * VOLLEY请求回调Listener
 */
class LastLessonResponseListener implements Response.Listener<String> {

	/**
	 * 登陆页面
	 */
	final LoginActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	LastLessonResponseListener(LoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * 上课闹钟返回值处理，交由handler去处理。
	 * 
	 * @param response
	 */
	public void handleLastLessonResponse(String response) {
		ILog.print("URL_HOME_LastLesson  onResponse:" + response);
		activity.startLoadWork();
		// If getAlarmJson returns null, alarmList stays null and no message is sent, so
		// setAlarmAndEnter is not reached from here.
		activity.alarmList = GetAlarmContent.getAlarmJson(response);
		if (activity.alarmList != null) {
			activity.loginHandler.sendEmptyMessage(2);
		}
	}

	@Override
	public void onResponse(String response) {
		handleLastLessonResponse(response);
	}

}
