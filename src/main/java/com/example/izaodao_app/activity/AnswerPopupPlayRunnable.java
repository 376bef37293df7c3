package com.example.izaodao_app.activity;

class AnswerPopupPlayRunnable implements Runnable {

    final ReviewClickListener2 clickListener;
    AnswerPopupPlayRunnable(ReviewClickListener2 reviewclicklistener2) {
        this.clickListener = reviewclicklistener2;
    }

    @Override
    public void run() {
        clickListener.activity.answerPopup.setDataSource(clickListener.activity.content.getTopicList().get(clickListener.activity.pairs[0]).getMediafile());
    }
}
