/*
 * Animation loop step: while button.animating is set, it advances one frame and reschedules itself
 * through scheduleStep.
 */
package com.example.izaodao_app.view;

final class SwitchAnimationRunnable implements Runnable {
	final UISwitchButton button;

	SwitchAnimationRunnable(UISwitchButton button) {
		this.button = button;
	}

	@Override
	public void run() {
		if (button.animating) {
			button.stepAnimation();
			button.scheduleStep(this);
		}
	}
}
