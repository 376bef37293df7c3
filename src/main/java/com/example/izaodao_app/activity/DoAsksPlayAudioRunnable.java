/*
 * Runnable, started on its own thread by the quiz click handler, that hands the current topic's
 * media file to the activity's AnswerPopupView as its data source.
 */
package com.example.izaodao_app.activity;

class DoAsksPlayAudioRunnable implements Runnable {
	final DoAsksClickListener clickListener;
	
	DoAsksPlayAudioRunnable(DoAsksClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void run() {
		clickListener.activity.answerPopup.setDataSource(clickListener.activity.content.getTopicList()
				.get(clickListener.activity.pairs[0]).getMediafile());
	}
}
