/*
 * Reports the chosen option to the callback as a decimal string, so 2 becomes "2". It does not
 * dismiss the popup.
 */
package com.example.izaodao_app.dialog;

import android.view.View;

import com.example.izaodao_app.callback.ResultCallback;

final class OptionClickListener implements View.OnClickListener {
	final ResultCallback callback;
	final int option;

	OptionClickListener(ResultCallback callback, int option) {
		this.callback = callback;
		this.option = option;
	}

	@Override
	public void onClick(View v) {
		callback.onResult("" + option);
	}
}
