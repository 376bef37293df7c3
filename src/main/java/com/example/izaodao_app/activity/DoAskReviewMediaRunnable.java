/*
 * Passes the selected topic's media file to answerPopup.setDataSource on a worker thread. It reads
 * answerPopup, answerContent and selectedPositions through the listener at run time, not at
 * creation.
 */
package com.example.izaodao_app.activity;

class DoAskReviewMediaRunnable implements Runnable {
	final ReviewClickListener clickListener;

	DoAskReviewMediaRunnable(ReviewClickListener listener) {
		clickListener = listener;
	}

	@Override
	public void run() {
		clickListener.doAskReviewActivity.answerPopup
				.setDataSource(clickListener.doAskReviewActivity.answerContent
						.getTopicList()
						.get(clickListener.doAskReviewActivity.selectedPositions[0])
						.getMediafile());
	}
}
