/*
 * Sends a user who is not logged in from the wrong-answers page to the login page. A click does
 * nothing when MyDB.publicUid passes Tool.isStringEnable. Otherwise the login page opens with the
 * enter transition, and this page finishes, so pressing back does not return to it.
 */
package com.example.izaodao_app.activity;

import android.content.Intent;
import android.view.View;

import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.Tool;

/**
 * View.setOnClickListener
 */
class ErrorAnswersLoginClickListener implements View.OnClickListener {

	/**
	 * 错题页面
	 */
	final ErrorAnswersActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	ErrorAnswersLoginClickListener(ErrorAnswersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Tool.isStringEnable(MyDB.publicUid)) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
			MyTransition.ComeIn(activity);
			activity.finish();
		}
	}

}
