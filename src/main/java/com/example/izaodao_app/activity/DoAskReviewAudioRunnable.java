/*
 * Passes the media file of the topic at selectedPositions[0] to notePopup.setDataSource on a
 * worker thread. Every field is read through the listener when the thread runs.
 */
package com.example.izaodao_app.activity;

class DoAskReviewAudioRunnable implements Runnable {
	final ReviewClickListener clickListener;

	DoAskReviewAudioRunnable(ReviewClickListener listener) {
		clickListener = listener;
	}

	@Override
	public void run() {
		clickListener.doAskReviewActivity.notePopup
				.setDataSource(clickListener.doAskReviewActivity.answerContent
						.getTopicList()
						.get(clickListener.doAskReviewActivity.selectedPositions[0])
						.getMediafile());
	}
}
