/*
 * Runnable, started on its own thread by the quiz click handler, that hands the current topic's
 * media file to the activity's dialog player as its data source.
 */
package com.example.izaodao_app.activity;

class DoAsksPlayMediaRunnable implements Runnable {
	final DoAsksClickListener clickListener;
	
	DoAsksPlayMediaRunnable(DoAsksClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void run() {
		clickListener.activity.answerDialog.setDataSource(clickListener.activity.content.getTopicList()
				.get(clickListener.activity.pairs[0]).getMediafile());
	}
}
