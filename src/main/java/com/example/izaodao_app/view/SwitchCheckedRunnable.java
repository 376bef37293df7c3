/*
 * Runnable that applies a checked state, fixed when it is created, to a UISwitchButton.
 */
package com.example.izaodao_app.view;

class SwitchCheckedRunnable implements Runnable {
	final UISwitchButton button;
	final boolean checked;

	SwitchCheckedRunnable(UISwitchButton button, boolean checked) {
		this.button = button;
		this.checked = checked;
	}

	@Override
	public void run() {
		button.setChecked(checked);
	}
}
