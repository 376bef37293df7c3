/*
 * Passes the media file of the topic at index pairs[0] of the click listener's activity content to
 * that activity's answerDialog through setDataSource, reading all of these at the moment run()
 * executes.
 */
package com.example.izaodao_app.activity;

class AnswerDialogPlayRunnable implements Runnable {

    final ErrorReviewClickListener clickListener;

    AnswerDialogPlayRunnable(ErrorReviewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.activity.answerDialog.setDataSource(clickListener.activity.content.getTopicList().get(clickListener.activity.pairs[0]).getMediafile());
    }
}
