/*
 * Runnable that calls performClick on a UISwitchButton each time it runs.
 */
package com.example.izaodao_app.view;

class SwitchClickRunnable implements Runnable {
	final UISwitchButton button;

	SwitchClickRunnable(UISwitchButton button) {
		this.button = button;
	}

	@Override
	public void run() {
		button.performClick();
	}
}
