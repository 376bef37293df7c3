/*
 * Base click listener whose onClick only passes the view to viewClick, which each subclass
 * implements.
 */
package com.example.izaodao_app.activity;

import android.view.View;

/**
 * 点击监听, 点击时交给 viewClick 处理
 */
abstract class MyOnClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		viewClick(v);
	}

	protected abstract void viewClick(View v);
}
