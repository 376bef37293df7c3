/*
 * Passes the selected topic's media file to answerPopup.setDataSource on a worker thread. It reads
 * answerPopup, answerContent and selectedPositions through the listener at run time, not at
 * creation.
 */
package com.example.izaodao_app.activity;

import com.example.izaodao_app.value.AnswerTopicObject;

class DoAskReviewVideoRunnable implements Runnable {
	final ReviewClickListener clickListener;

	DoAskReviewVideoRunnable(ReviewClickListener listener) {
		clickListener = listener;
	}

	@Override
	public void run() {
		clickListener.doAskReviewActivity.answerPopup
				.setDataSource(((AnswerTopicObject) clickListener.doAskReviewActivity.answerContent
						.getTopicList()
						.get(clickListener.doAskReviewActivity.selectedPositions[0]))
						.getMediafile());
	}
}
