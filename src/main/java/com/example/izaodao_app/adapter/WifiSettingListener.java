/*
 * Click handler that calls SetUpIntent.setWIFI with the owning ClassReviewAdapter's context.
 */
package com.example.izaodao_app.adapter;

import android.view.View;

import com.example.izaodao_app.util.SetUpIntent;

class WifiSettingListener implements View.OnClickListener {
	final ClassReviewAdapter owner;

	WifiSettingListener(ClassReviewAdapter owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		SetUpIntent.setWIFI(this.owner.context);
	}
}
