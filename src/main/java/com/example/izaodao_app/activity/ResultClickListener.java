/*
 * Handles the result screen buttons; back calls exitActivity. Each review button logs an
 * analytics event, puts the cards to review into the static MyDB.MyAnswerErrorList and opens
 * DoAskReviewActivity. Type 2 passes wrong answers only, and type 3 passes all cards.
 */
package com.example.izaodao_app.activity;

import android.content.Intent;
import android.view.View;

import com.example.izaodao_app.R;
import com.example.izaodao_app.api.AnalyticsEvent;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.value.AnswerCardObject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

class ResultClickListener implements View.OnClickListener {
	final DoAskResultActivity doAskResultActivity;

	ResultClickListener(DoAskResultActivity activity) {
		doAskResultActivity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back: {
			doAskResultActivity.exitActivity();
			break;
		}
		case R.id.lookErrorButton: {
			MobclickAgent.onEvent(doAskResultActivity,
					AnalyticsEvent.lookWrongTest);
			MyDB.MyAnswerErrorList = new ArrayList<AnswerCardObject>();
			// Keeps only cards whose q_status is 2; for five cards with statuses 1, 2, 1, 2, 1 the
			// list gets the second and fourth.
			for (AnswerCardObject object : doAskResultActivity.answerCards) {
				if (object.getQ_status() == 2) {
					MyDB.MyAnswerErrorList.add(object);
				}
			}
			if (MyDB.MyAnswerErrorList != null
					&& MyDB.MyAnswerErrorList.size() > 0) {
				Intent intent = new Intent(doAskResultActivity,
						DoAskReviewActivity.class);
				intent.putExtra("type", 2);
				doAskResultActivity.startActivity(intent);
				MyTransition.ComeIn(doAskResultActivity);
			} else {
				// When no card has status 2, the review screen is not opened and a message says
				// every answer was right.
				ILog.makeText("恭喜你，都答对了，没有错题");
			}
			break;
		}
		case R.id.lookAllButton: {
			MobclickAgent.onEvent(doAskResultActivity,
					AnalyticsEvent.lookAllTest);
			// Assigns the activity's own list rather than a copy, so a change made through either
			// reference is seen by both screens.
			MyDB.MyAnswerErrorList = doAskResultActivity.answerCards;
			Intent intent = new Intent(doAskResultActivity,
					DoAskReviewActivity.class);
			intent.putExtra("type", 3);
			doAskResultActivity.startActivity(intent);
			MyTransition.ComeIn(doAskResultActivity);
			break;
		}
		}
	}
}
