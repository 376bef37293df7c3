/*
 * Handles the review screen's back and audio buttons. The audio button maps the current question
 * to selectedPositions, then toggles one of two players. When Tool.isSamsung is true it uses an
 * AnswerDialog in answerPopup, otherwise an AnswerPopupView in notePopup. A missing player is
 * created only for a topic with a usable media file, and its data source is set on a new thread.
 */
package com.example.izaodao_app.activity;

import android.view.View;

import com.example.izaodao_app.R;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.view.AnswerDialog;
import com.example.izaodao_app.view.AnswerPopupView;

import io.vov.vitamio.LibsChecker;

class ReviewClickListener implements View.OnClickListener {
	final DoAskReviewActivity doAskReviewActivity;

	ReviewClickListener(DoAskReviewActivity activity) {
		doAskReviewActivity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back: {
			doAskReviewActivity.exitActivity();
			break;
		}
		case R.id.audioButton: {
			// parsePosition takes a zero-based index. From the stored review list it is the index
			// of the card at errorPosition minus one, so 4 gives 3; otherwise it is
			// currentPosition minus one.
			if (MyDB.MyAnswerErrorList != null)
				doAskReviewActivity.selectedPositions = doAskReviewActivity
						.parsePosition(MyDB.MyAnswerErrorList
								.get(doAskReviewActivity.errorPosition)
								.getIndex() - 1);
			else
				doAskReviewActivity.selectedPositions = doAskReviewActivity
						.parsePosition(doAskReviewActivity.currentPosition - 1);
			if (Tool.isSamsung()) {
				// The Vitamio check runs only while vitamioChecked is false and then sets it true, so
				// later clicks skip it; a false result clears vitamioUsable and sends this click to
				// the failure message.
				if (!doAskReviewActivity.vitamioChecked) {
					doAskReviewActivity.vitamioChecked = true;
					if (!LibsChecker.checkVitamioLibs(doAskReviewActivity)) {
						doAskReviewActivity.vitamioUsable = false;
					}
				}
				if (doAskReviewActivity.vitamioUsable) {
					// Three cases: an idle player starts and shows the play-bar icon, a playing
					// one pauses and shows the pause-bar icon, and with no player a new one is
					// built.
					if (doAskReviewActivity.answerPopup != null
							&& !doAskReviewActivity.answerPopup.isPlaying()) {
						doAskReviewActivity.answerPopup.play();
						doAskReviewActivity.playButton
								.setImageResource(R.drawable.image_play_bar);
					} else if (doAskReviewActivity.answerPopup != null
							&& doAskReviewActivity.answerPopup.isPlaying()) {
						doAskReviewActivity.answerPopup.pause();
						doAskReviewActivity.playButton
								.setImageResource(R.drawable.image_pause_bar);
					} else {
						// selectedPositions[0] indexes the topic list; a topic without a usable
						// media file leaves the click with no effect.
						if (Tool.isStringEnable(doAskReviewActivity.answerContent
								.getTopicList()
								.get(doAskReviewActivity.selectedPositions[0])
								.getMediafile())) {
							doAskReviewActivity.answerPopup = new AnswerDialog(
									doAskReviewActivity,
									doAskReviewActivity.progressBar);
							doAskReviewActivity.answerPopup
									.setTimeView(doAskReviewActivity.durationText);
							doAskReviewActivity.playButton
									.setImageResource(R.drawable.image_play_bar);
							// The runnable reads answerPopup and selectedPositions when it runs,
							// not when it is created.
							new Thread(new DoAskReviewMediaRunnable(this))
									.start();
						}
					}
				} else {
					ILog.makeText("抱歉，播放器初始化失败了，没法播放~。~");
				}
			} else {
				if (doAskReviewActivity.notePopup != null
						&& !doAskReviewActivity.notePopup.isPlaying()) {
					doAskReviewActivity.notePopup.play();
					doAskReviewActivity.playButton
							.setImageResource(R.drawable.image_play_bar);
				} else if (doAskReviewActivity.notePopup != null
						&& doAskReviewActivity.notePopup.isPlaying()) {
					doAskReviewActivity.notePopup.pause();
					doAskReviewActivity.playButton
							.setImageResource(R.drawable.image_pause_bar);
				} else {
					if (Tool.isStringEnable(doAskReviewActivity.answerContent
							.getTopicList()
							.get(doAskReviewActivity.selectedPositions[0])
							.getMediafile())) {
						doAskReviewActivity.notePopup = new AnswerPopupView(
								doAskReviewActivity.progressBar);
						doAskReviewActivity.notePopup
								.setTimeView(doAskReviewActivity.durationText);
						doAskReviewActivity.playButton
								.setImageResource(R.drawable.image_play_bar);
						new Thread(new DoAskReviewAudioRunnable(this)).start();
					}
				}
			}
			break;
		}
		}
	}
}
