/*
 * On click, closes the dialog currently in ConfirmDialog.instance and does nothing else.
 */
package com.example.izaodao_app.dialog;

import android.view.View;

class NegativeDismissListener implements View.OnClickListener {

	final ConfirmDialog dialog;

	NegativeDismissListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		ConfirmDialog.instance.dismiss();
	}
}
