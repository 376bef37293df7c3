/*
 * Passes the media file of the topic at index pairs[0] of the click listener's activity content to
 * that activity's answerPopup through setDataSource, reading the index only when run() executes.
 */
package com.example.izaodao_app.activity;

class AnswerPopupPlayRunnable implements Runnable {

    final ErrorReviewClickListener clickListener;
    AnswerPopupPlayRunnable(ErrorReviewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.activity.answerPopup.setDataSource(clickListener.activity.content.getTopicList().get(clickListener.activity.pairs[0]).getMediafile());
    }
}
