/*
 * On click, closes the dialog currently in ConfirmDialog.instance and takes no other action.
 */
package com.example.izaodao_app.dialog;

import android.view.View;

class PositiveDismissListener implements View.OnClickListener {

	final ConfirmDialog dialog;

	PositiveDismissListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		ConfirmDialog.instance.dismiss();
	}

}
