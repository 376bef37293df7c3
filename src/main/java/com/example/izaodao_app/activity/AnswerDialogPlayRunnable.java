package com.example.izaodao_app.activity;

class AnswerDialogPlayRunnable implements Runnable {

    final ReviewClickListener2 clickListener;

    AnswerDialogPlayRunnable(ReviewClickListener2 clicklistener) {
        this.clickListener = clicklistener;
    }

    @Override
    public void run() {
        clickListener.activity.answerDialog.setDataSource(clickListener.activity.content.getTopicList().get(clickListener.activity.pairs[0]).getMediafile());
    }
}
