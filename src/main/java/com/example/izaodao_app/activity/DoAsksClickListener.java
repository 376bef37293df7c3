/*
 * Central click handler of the quiz screen, dispatching on the view id. The answer-card button
 * exits. The top button toggles the title and panels using the activity's isFirst flag. The bottom
 * button refreshes the card list and opens a finish or confirm dialog, depending on whether every
 * question is answered. The play button resumes, pauses or creates a player for the current
 * question's media: a Vitamio-based dialog player where Tool.isSamsung is true and an
 * AnswerPopupView elsewhere, with the data source loaded on a new thread.
 */
package com.example.izaodao_app.activity;

import android.view.View;

import com.example.izaodao_app.R;
import com.example.izaodao_app.dialog.AnswerDialog;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.view.AnswerPopupView;

import io.vov.vitamio.LibsChecker;

class DoAsksClickListener implements View.OnClickListener {
	final DoAsksActivity activity;
	
	DoAsksClickListener(DoAsksActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.DoAsks_answerCardButton:
			activity.exitActivity();
			break;

		case R.id.DoAsks_topbtn:
			// When isFirst is false, this branch refills the card adapter from the latest answer
			// card and shows navLayout; the else branch restores cardContainer and the close
			// button. AnswerResponseListener uses this same toggle to open the card.
			if (!activity.isFirst) {
				activity.titleText.setText("答题卡");
				activity.isFirst = true;
				// Cards are replaced rather than appended, so the adapter shows only the content's
				// current answer card.
				activity.cards.clear();
				activity.cards.addAll(activity.content.getAnswercard());
				activity.cardAdapter.notifyDataSetChanged();
				activity.closeButton.setVisibility(View.INVISIBLE);
				activity.navLayout.setVisibility(View.VISIBLE);
				activity.cardContainer.setVisibility(View.INVISIBLE);
			} else {
				activity.titleText.setText("一课一测");
				activity.isFirst = false;
				activity.cardContainer.setVisibility(View.VISIBLE);
				activity.closeButton.setVisibility(View.VISIBLE);
				activity.navLayout.setVisibility(View.INVISIBLE);
			}
			break;

		case R.id.DoAsks_bottombtn:
			activity.cards.clear();
			activity.cards.addAll(activity.content.getAnswercard());
			// isAnswered records which dialog was shown: false for the all-done dialog (mode 1),
			// true for the confirm dialog (mode 2). AnswerResponseListener reads it after the next
			// answer.
			if (activity.isAllAnswered()) {
				activity.isAnswered = false;
				activity.choiceDialog = AnswerDialog.showChoiceDialog(activity,
						R.drawable.icon_alldone,
						(activity.getResources()
								.getString(R.string.doAsk_finish_btn)), 1,
						activity.answerCallback);
				activity.choiceDialog.show();
			} else {
				activity.choiceDialog = AnswerDialog.showChoiceDialog(activity,
						R.drawable.icon_confirm,
						(activity.getResources().getString(R.string.doAsk_yes)),
						2, activity.answerCallback);
				activity.choiceDialog.show();
				activity.isAnswered = true;
			}
			break;

		case R.id.DoAsks_Lv_playButton:
			// currentIndex is one past the pager position, so the previous index is split.
			// pairs[0] is then used below as the topic index whose media file is played.
			activity.pairs = activity.splitIndex(activity.currentIndex - 1);
			// Vitamio player on these devices, the system player otherwise
			if (Tool.isSamsung()) {
				// The Vitamio library check runs once per activity; a failed check sets
				// vitamioUsable false, so later clicks go straight to the failure notice.
				if (!activity.vitamioChecked) {
					activity.vitamioChecked = true;
					if (!LibsChecker.checkVitamioLibs(activity))
						activity.vitamioUsable = false;
				}
				if (activity.vitamioUsable) {
					// An existing player only toggles: a paused one resumes and a playing one
					// pauses, each returning before a new player could be created.
					if (activity.answerDialog != null
							&& !activity.answerDialog.isPlaying()) {
						activity.answerDialog.play();
						activity.playButton
								.setImageResource(R.drawable.answer_play);
						return;
					}
					if (activity.answerDialog != null
							&& activity.answerDialog.isPlaying()) {
						activity.answerDialog.pause();
						activity.playButton
								.setImageResource(R.drawable.answer_pause);
						return;
					}

					// A new player is made only when the topic has a usable media file.
					// setDataSource runs off the UI thread in DoAsksPlayMediaRunnable, which reads
					// the same pairs[0] topic.
					if (Tool.isStringEnable(activity.content
							.getTopicList().get(activity.pairs[0])
							.getMediafile())) {
						activity.answerDialog = new com.example.izaodao_app.view.AnswerDialog(activity,
								activity.seekBar);
						activity.answerDialog.setTimeView(activity.timeText);
						activity.playButton
								.setImageResource(R.drawable.answer_play);
						Thread thread = new Thread(
								new DoAsksPlayMediaRunnable(this));
						thread.start();
					}
				} else {
					ILog.makeText("抱歉，播放器初始化失败了，没法播放~。~");
				}
			} else {
				// Same toggle-or-create flow as above for the non-Vitamio path, with
				// DoAsksPlayAudioRunnable loading the source.
				if (activity.answerPopup != null
						&& !activity.answerPopup.isPlaying()) {
					activity.answerPopup.play();
					activity.playButton
							.setImageResource(R.drawable.answer_play);
					return;
				}
				if (activity.answerPopup != null
						&& activity.answerPopup.isPlaying()) {
					activity.answerPopup.pause();
					activity.playButton
							.setImageResource(R.drawable.answer_pause);
					return;
				}

				if (Tool.isStringEnable(activity.content
						.getTopicList().get(activity.pairs[0]).getMediafile())) {
					activity.answerPopup = new AnswerPopupView(
							activity.seekBar);
					activity.answerPopup.setTimeView(activity.timeText);
					activity.playButton.setImageResource(R.drawable.answer_play);
					Thread thread = new Thread(
							new DoAsksPlayAudioRunnable(this));
					thread.start();
				}
			}
			break;
		}
	}
}
