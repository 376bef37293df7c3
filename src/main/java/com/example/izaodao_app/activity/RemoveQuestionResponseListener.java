/*
 * Handles the reply to deleting a wrong answer. On success it removes the current question from
 * its topic, drops a topic left empty and removes the current page. It then rebuilds the index and
 * labels; if no page is left, a dialog's button calls exitActivity. startLoadWork runs either
 * way.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.VolleyTool;
import com.example.izaodao_app.dialog.ConfirmDialog;

class RemoveQuestionResponseListener implements Response.Listener<String> {
	final DoAskReviewByErrorAnswerActivity errorReviewActivity;

	RemoveQuestionResponseListener(DoAskReviewByErrorAnswerActivity activity) {
		errorReviewActivity = activity;
	}

	public void handleDeleteResponse(String arg0) {
		ILog.print("URL_MYERRO_DelMyError  onResponse:" + arg0);

		if (VolleyTool.getInstance(errorReviewActivity).isSucess(arg0)) {
			// splitIndex turns the zero-based page into pairs, read as a topic index and then a
			// question index within that topic.
			errorReviewActivity.pairs = errorReviewActivity
					.splitIndex(errorReviewActivity.position - 1);
			errorReviewActivity.content.getTopicList()
					.get(errorReviewActivity.pairs[0]).getQ_list()
					.remove(errorReviewActivity.pairs[1]);
			if (errorReviewActivity.content.getTopicList()
					.get(errorReviewActivity.pairs[0]).getQ_list().size() == 0) {
				errorReviewActivity.content.getTopicList().remove(
						errorReviewActivity.pairs[0]);
			}
			// pageIndex holds the zero-based current page set by ErrorReviewPageChangeListener.
			errorReviewActivity.pageViews
					.remove(errorReviewActivity.pageIndex);
			// buildIndex runs after both removals, so it sees the shortened lists.
			errorReviewActivity.buildIndex();

			errorReviewActivity.totalPageText
					.setText(errorReviewActivity.pageViews.size() + "");
			errorReviewActivity.showQuestion();
			errorReviewActivity.pageAdapter.notifyDataSetChanged();
			if (errorReviewActivity.pageViews.size() == 0) {
				ConfirmDialog dialog = ConfirmDialog
						.create(errorReviewActivity);
				dialog.setTitle("所有错题已被移除，窗口将关闭。");
				dialog.setPositiveButton("确定",
						new ErrorReviewDialogClickListener(this));
				dialog.show();
			}
		}
		errorReviewActivity.startLoadWork();
	}

	@Override
	public void onResponse(String arg0) {
		handleDeleteResponse(arg0);
	}
}
