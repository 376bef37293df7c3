/*
 * Handles a successful class-list request. The list is cleared and refilled from the parsed JSON
 * only when the response reports success. The empty-state bottom layout is then toggled, and the
 * adapter and loading state are refreshed.
 */
package com.example.izaodao_app.activity;

import android.view.View;

import com.android.volley.Response;
import com.example.izaodao_app.json.GetClassContent;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.VolleyTool;

class ClassSuccessListener implements Response.Listener<String> {
	final ClassListActivity classListActivity;

	ClassSuccessListener(ClassListActivity activity) {
		classListActivity = activity;
	}

	public void handleClassListResponse(String arg0) {
		ILog.print("URL_HOME_ListMyClassw  onResponse:" + arg0);

		// Clearing first means a response that is not a success leaves an empty list, with the
		// bottom layout shown.
		classListActivity.classList.clear();
		if (VolleyTool.getInstance(classListActivity).isSucess(arg0)) {
			GetClassContent content = new GetClassContent(arg0);
			classListActivity.classList.addAll(content.getMyclassLsit());
		}

		if (classListActivity.classList != null
				&& classListActivity.classList.size() > 0) {
			classListActivity.bottomLayout.setVisibility(View.GONE);
		} else {
			classListActivity.bottomLayout.setVisibility(View.VISIBLE);
		}
		classListActivity.adapter.notifyDataSetChanged();
		// Runs on every response, whether it reported success or not.
		classListActivity.startLoadWork();
	}

	@Override
	public void onResponse(String arg0) {
		handleClassListResponse(arg0);
	}
}
