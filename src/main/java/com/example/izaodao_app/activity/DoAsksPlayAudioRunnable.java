package com.example.izaodao_app.activity;

import com.example.izaodao_app.value.AnswerTopicObject;

class DoAsksPlayAudioRunnable implements Runnable {
	final DoAsksClickListener clickListener;
	
	DoAsksPlayAudioRunnable(DoAsksClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void run() {
		clickListener.activity.answerPopup.setDataSource(((AnswerTopicObject) clickListener.activity.content.getTopicList()
				.get(clickListener.activity.pairs[0])).getMediafile());
	}
}
