/*
 * Opens the review page for the tapped wrong answer. It passes the class id, lesson id and test of
 * the errorAnswers entry at the same position, then plays the enter transition.
 */
package com.example.izaodao_app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.izaodao_app.util.MyTransition;

/**
 * ItemClick
 */
class ErrorAnswerItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * 错题页面
	 */
	final ErrorAnswersActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	ErrorAnswerItemClickListener(ErrorAnswersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 跳转：回看
		Intent intent = new Intent(activity, DoAskReviewByErrorAnswerActivity.class);
		// These extra keys (classId, lessionId, testId) must match the names the review page
		// reads.
		intent.putExtra("classId", activity.errorAnswers.get(position).getClass_id());
		intent.putExtra("lessionId", activity.errorAnswers.get(position).getLesson_id());
		intent.putExtra("testId", activity.errorAnswers.get(position).getTest());
		activity.startActivity(intent);
		MyTransition.ComeIn(activity);
	}

}
