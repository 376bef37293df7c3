/*
 * Closes the wrong-answers page through closeActivity when the back view is clicked.
 */
package com.example.izaodao_app.activity;

import android.view.View;

/**
 * View.setOnClickListener
 */
class ErrorAnswersBackListener implements View.OnClickListener {

	/**
	 * 错题页面
	 */
	final ErrorAnswersActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	ErrorAnswersBackListener(ErrorAnswersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.closeActivity();
	}

}
