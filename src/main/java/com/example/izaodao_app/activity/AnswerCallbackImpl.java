/*
 * Callback for an answer submission that closes the choice dialog and then acts on the numeric
 * reply.
 */
package com.example.izaodao_app.activity;

import android.view.View;

import com.example.izaodao_app.callback.ResultCallback;
import com.example.izaodao_app.util.Tool;

class AnswerCallbackImpl implements ResultCallback {
	final DoAsksActivity activity;

	AnswerCallbackImpl(DoAsksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		// 取消等待对话框
		activity.choiceDialog.dismiss();
		// Only integer replies are used: 1 loads the lesson result, and 2 switches to answering
		// mode with the card layout shown. Any other number or non-numeric text leaves the screen
		// unchanged.
		if (Tool.isInteger(result)) {
			int info = Integer.parseInt(result.trim());
			// 做题完成
			if (info == 1) {
				// 加载练习结果
				activity.loadLessonResult();
			}
			// 切换到答题界面
			else if (info == 2) {
				activity.titleText.setText("一课一测");
				activity.isFirst = false;
				activity.closeButton.setVisibility(View.VISIBLE);
				activity.cardContainer.setVisibility(View.VISIBLE);
				activity.cardLayout.setVisibility(View.VISIBLE);
				activity.navLayout.setVisibility(View.INVISIBLE);
			}
		}
	}
}
