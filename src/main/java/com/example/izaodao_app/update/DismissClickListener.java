/*
 * Closes the shared update dialog when its cancel button is tapped.
 */
package com.example.izaodao_app.update;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		UpdateDialog.dialog.cancel();
	}
}
