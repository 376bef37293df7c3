/*
 * Builds the wrong-answer review pager from the lesson's error-answer response. Only the first
 * parsed entry is used. A wrong count of zero ends the review with a message; otherwise the entry
 * becomes detail and one page per wrong answer is inflated.
 */
package com.example.izaodao_app.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.android.volley.Response;
import com.example.izaodao_app.R;
import com.example.izaodao_app.json.GetErrorAnswers;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.value.ErrorAnswerDetailObject;

import java.util.ArrayList;

class LessonResponseListener implements Response.Listener<String> {
	final DoAskReviewByErrorAnswerActivity errorReviewActivity;

	LessonResponseListener(DoAskReviewByErrorAnswerActivity activity) {
		errorReviewActivity = activity;
	}

	public void handleErrorAnswersResponse(String arg0) {
		ILog.print("URL_DOASK_Myerror  onResponse:" + arg0);

		ArrayList<ErrorAnswerDetailObject> answerList = GetErrorAnswers
				.getErrorAnwersList(arg0);
		if (answerList != null && answerList.size() > 0) {
			// This early return skips showQuestion and startLoadWork.
			if (answerList.get(0).getW_num() == 0) {
				ILog.makeText("你这节课的试题已经全对了哦!");
				errorReviewActivity.exitActivity();
				return;
			} else {
				errorReviewActivity.detail = answerList.get(0);
			}
		}
		// An empty or unparsed list leaves any earlier detail in place, so the pages are rebuilt
		// from it.
		if (errorReviewActivity.detail != null
				&& errorReviewActivity.detail.getW_num() > 0) {
			// 生成ViewPager里的每个子view 并添加到集合中
			errorReviewActivity.pageViews.clear();
			View view;
			// For a wrong count of 3, three item_review_pager views are added and the total label
			// reads 3.
			for (int i = 0; i < errorReviewActivity.detail.getW_num(); i++) {
				view = LayoutInflater.from(errorReviewActivity).inflate(
						R.layout.item_review_pager, null);
				errorReviewActivity.pageViews.add(view);
			}
			errorReviewActivity.totalPageText
					.setText(errorReviewActivity.detail.getW_num() + "");
			errorReviewActivity.pageAdapter.notifyDataSetChanged();
			// Paging restarts at the first question, and buildIndex runs only after the pages
			// exist.
			errorReviewActivity.position = 1;
			errorReviewActivity.buildIndex();
		}
		errorReviewActivity.showQuestion();
		errorReviewActivity.startLoadWork();
	}

	@Override
	public void onResponse(String arg0) {
		handleErrorAnswersResponse(arg0);
	}
}
