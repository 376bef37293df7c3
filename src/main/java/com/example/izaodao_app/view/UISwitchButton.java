/*
 * On/off switch drawn as a track with a sliding thumb. It keeps CheckBox's checked state and touch
 * handling; a change of state slides the thumb a step per frame through SwitchAnimationRunnable.
 */
package com.example.izaodao_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class UISwitchButton extends CheckBox {

	boolean animating;
	/**
	 * Thumb position, 0 = off (left) and 1 = on (right). Only primitives are kept here because
	 * setChecked may run from the super constructor, before object fields exist.
	 */
	private float position;
	private float target;

	public UISwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		position = target;
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		target = checked ? 1 : 0;
		if (!animating && position != target) {
			animating = true;
			scheduleStep(new SwitchAnimationRunnable(this));
		}
	}

	/**
	 * Moves the thumb one frame towards the checked side and stops at the end.
	 */
	void stepAnimation() {
		if (position < target) {
			position = Math.min(target, position + 0.2f);
		} else {
			position = Math.max(target, position - 0.2f);
		}
		if (position == target) {
			animating = false;
		}
		invalidate();
	}

	void scheduleStep(Runnable step) {
		postDelayed(step, 16);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float width = getWidth();
		float height = getHeight();
		float radius = height / 2;
		Paint paint = new Paint();
		paint.setAntiAlias(true);

		// 轨道：关为灰色，开为蓝色
		paint.setColor(isChecked() ? Color.parseColor("#3399FF") : Color.parseColor("#BBBBBB"));
		canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);

		// 滑块
		paint.setColor(Color.WHITE);
		float cx = radius + (width - 2 * radius) * position;
		canvas.drawCircle(cx, radius, radius - 2, paint);
	}
}
