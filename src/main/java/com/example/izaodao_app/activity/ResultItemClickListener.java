/*
 * Opens DoAskReviewActivity with type 1 to review the single answer card that was tapped.
 */
package com.example.izaodao_app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.value.AnswerCardObject;

import java.util.ArrayList;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
	final DoAskResultActivity doAskResultActivity;

	ResultItemClickListener(DoAskResultActivity activity) {
		doAskResultActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The review screen reads its questions from the static MyDB.MyAnswerErrorList, so that
		// list is replaced with a new one holding only the card at the tapped position; arg2 must
		// be a valid index into answerCards.
		MyDB.MyAnswerErrorList = new ArrayList<AnswerCardObject>();
		MyDB.MyAnswerErrorList.add(doAskResultActivity.answerCards.get(arg2));
		Intent intent = new Intent(doAskResultActivity,
				DoAskReviewActivity.class);
		intent.putExtra("type", 1);
		doAskResultActivity.startActivity(intent);
		MyTransition.ComeIn(doAskResultActivity);
	}
}
