/*
 * Closes whichever popup AnswerDialog.instance holds when clicked.
 */
package com.example.izaodao_app.dialog;

import android.view.View;

final class ImageDismissListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		AnswerDialog.instance.dismiss();
	}
}
