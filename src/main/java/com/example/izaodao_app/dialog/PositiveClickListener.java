/*
 * Closes the dialog currently in ConfirmDialog.instance first, then forwards the click and its
 * view to the wrapped listener.
 */
package com.example.izaodao_app.dialog;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {

	final ConfirmDialog dialog;
	final View.OnClickListener listener;

	PositiveClickListener(ConfirmDialog dialog, View.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		ConfirmDialog.instance.dismiss();
		listener.onClick(v);
	}

}
