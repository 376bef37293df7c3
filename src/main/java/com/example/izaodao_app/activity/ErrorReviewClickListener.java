/*
 * Handles clicks on the wrong-answer review screen: the play button, the close button and the
 * answer-status label that removes the current question. The player is kept on the activity, as
 * answerDialog on Samsung devices or answerPopup elsewhere. It is created the first time a
 * question with a media file is played, and later clicks switch between play and pause and swap
 * the button icon. Removal needs confirmation, and the positive button's
 * RemoveTopicConfirmListener calls the activity's removeQuestion.
 */
package com.example.izaodao_app.activity;

import android.view.View;

import com.example.izaodao_app.R;
import com.example.izaodao_app.dialog.ConfirmDialog;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.view.AnswerDialog;
import com.example.izaodao_app.view.AnswerPopupView;

import io.vov.vitamio.LibsChecker;

class ErrorReviewClickListener implements View.OnClickListener {

	final DoAskReviewByErrorAnswerActivity activity;

	ErrorReviewClickListener(DoAskReviewByErrorAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.play:
			// pairs is worked out from the one-based position again on every click, so pairs[0]
			// below is the topic of the page now shown.
			activity.pairs = activity.splitIndex(activity.position - 1);

			if (Tool.isSamsung()) {
				// vitamioChecked makes the library check run at most once per activity; after a
				// failure vitamioUsable stays false and every later click only shows the failure
				// message.
				if (!activity.vitamioChecked) {
					activity.vitamioChecked = true;
					if (!LibsChecker.checkVitamioLibs(activity)) {
						activity.vitamioUsable = false;
					}
				}
				if (activity.vitamioUsable) {
					// With an existing player, the click only toggles it: a paused player plays
					// and shows the pause icon, a playing one pauses and shows the play icon.
					if (activity.answerDialog != null && !activity.answerDialog.isPlaying()) {
						activity.answerDialog.play();
						activity.playButton.setImageResource(R.drawable.media_to_pause_xxh);
					}

					else if (activity.answerDialog != null && activity.answerDialog.isPlaying()) {
						activity.answerDialog.pause();
						activity.playButton.setImageResource(R.drawable.media_to_play_xxh);
					} else {
						// A player is created only when the topic's media file string is usable;
						// otherwise the click does nothing.
						if (Tool.isStringEnable(activity.content.getTopicList().get(activity.pairs[0]).getMediafile())) {
							activity.answerDialog = new AnswerDialog(activity, activity.seekBar);
							activity.answerDialog.setTimeView(activity.titleText);
							activity.playButton.setImageResource(R.drawable.media_to_pause_xxh);
							// The icon is switched to pause before the worker thread starts, so it
							// shows pause while the player is still being prepared.
							new Thread(new AnswerDialogPlayRunnable(this)).start();
						}
					}
				} else {
					ILog.makeText("抱歉，播放器初始化失败了，没法播放~。~");
				}
			}

			else {

				if (activity.answerPopup != null && !activity.answerPopup.isPlaying()) {
					activity.answerPopup.play();
					activity.playButton.setImageResource(R.drawable.media_to_pause_xxh);
				}

				else if (activity.answerPopup != null && activity.answerPopup.isPlaying()) {
					activity.answerPopup.pause();
					activity.playButton.setImageResource(R.drawable.media_to_play_xxh);
				} else {
					if (Tool.isStringEnable(activity.content.getTopicList().get(activity.pairs[0]).getMediafile())) {
						activity.answerPopup = new AnswerPopupView(activity.seekBar);
						activity.answerPopup.setTimeView(activity.titleText);
						activity.playButton.setImageResource(R.drawable.media_to_pause_xxh);
						new Thread(new AnswerPopupPlayRunnable(this)).start();
					}
				}
			}
			break;

		case R.id.close_button:
			activity.exitActivity();
			break;

		case R.id.answer_status_tv:
			// The negative button gets no listener, and the positive one reaches removeQuestion
			// through RemoveTopicConfirmListener.
			final ConfirmDialog dialog = ConfirmDialog.create(activity);
			dialog.setTitle("移除提示");
			dialog.setMessage("您确定要移除错题？");
			dialog.setPositiveButton("确定", new RemoveTopicConfirmListener(this));
			dialog.setNegativeButton("取消", null);
			dialog.show();
			break;
		}
	}
}
