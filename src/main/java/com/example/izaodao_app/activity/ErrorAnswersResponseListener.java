/*
 * Fills the wrong-answers list from the server reply. On success, the errorAnswers list is
 * replaced in place and the adapter is notified; then either the empty notice or the list is
 * shown. On failure, only a notice is shown.
 */
package com.example.izaodao_app.activity;

import android.view.View;

import com.android.volley.Response;
import com.example.izaodao_app.json.GetErrorAnswers;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.VolleyTool;

/**
 * VOLLEY请求回调Listener
 */
class ErrorAnswersResponseListener implements Response.Listener<String> {

	/**
	 * 错题页面
	 */
	final ErrorAnswersActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	ErrorAnswersResponseListener(ErrorAnswersActivity activity) {
		this.activity = activity;
	}

	/**
	 * 错题返回值去处
	 * 
	 * @param response
	 */
	public void handleErrorAnswersList(String response) {
		ILog.print("URL_DOASK_Myerror:::" + response);
		if (VolleyTool.getInstance(activity).isSucess(response)) {
			// clear followed by addAll keeps the same list object, so whatever holds errorAnswers
			// sees the new rows after notifyDataSetChanged.
			activity.errorAnswers.clear();
			activity.errorAnswers.addAll(GetErrorAnswers
					.getErrorAnwerTitlesList(response));
			activity.errorAnswerAdapter.notifyDataSetChanged();
			if (activity.errorAnswers.size() == 0) {
				activity.loginTextView.setText("您没有做错的题哦");
				activity.emptyLayout.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
			} else {
				activity.emptyLayout.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
			}
		} else {
			// 错误信息
			ILog.tool(activity, "数据请求失败，请退出后重新进入");
		}

		// Runs on both success and failure, as in ErrorAnswersErrorListener.
		activity.startLoadWork();
	}

	@Override
	public void onResponse(String response) {
		handleErrorAnswersList(response);
	}

}
