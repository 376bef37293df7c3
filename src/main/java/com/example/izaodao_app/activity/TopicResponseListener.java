/*
 * Handles the question data reply: it parses the content into the activity, builds the pages on
 * first load, then shows the question and calls startLoadWork.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response.Listener;
import com.example.izaodao_app.json.GetAnswerContent;
import com.example.izaodao_app.util.ILog;

class TopicResponseListener implements Listener<String> {
	final DoAsksActivity activity;
	
	TopicResponseListener(DoAsksActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String str) {
		ILog.print("URL_DOASK_Get_test_one_topic  onResponse:" + str);
		activity.content = GetAnswerContent.getAnswerContent(str);
		// A currentIndex at or below zero marks the first load; a null parse skips buildPages, but
		// showQuestion still runs.
		if (activity.currentIndex <= 0) {
			if (activity.content != null) {
				activity.buildPages();
			}
		}
		activity.showQuestion();

		activity.startLoadWork();
	}
}
