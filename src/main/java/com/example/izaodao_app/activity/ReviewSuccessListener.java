/*
 * Handles the single-question response by parsing it into answerContent. When currentPosition is
 * at most zero and content was parsed, it calls initQuestionPages. showQuestion and startLoadWork
 * run in every case.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response;
import com.example.izaodao_app.json.GetAnswerContent;
import com.example.izaodao_app.util.ILog;

class ReviewSuccessListener implements Response.Listener<String> {
	final DoAskReviewActivity doAskReviewActivity;

	ReviewSuccessListener(DoAskReviewActivity activity) {
		doAskReviewActivity = activity;
	}

	public void handleAnswerResponse(String arg0) {
		ILog.print("URL_DOASK_Get_test_one  onResponse:" + arg0);

		doAskReviewActivity.answerContent = GetAnswerContent
				.getAnswerContent(arg0);

		// A null parse skips this branch and goes straight to showQuestion.
		if (doAskReviewActivity.currentPosition <= 0
				&& doAskReviewActivity.answerContent != null) {
			doAskReviewActivity.initQuestionPages();
		}
		doAskReviewActivity.showQuestion();
		doAskReviewActivity.startLoadWork();
	}

	@Override
	public void onResponse(String arg0) {
		handleAnswerResponse(arg0);
	}

}
