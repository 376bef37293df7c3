/*
 * Draws a download progress ring: a full background circle, then an arc clockwise from the top
 * covering progress percent. setProgress stores the value and requests a redraw through
 * postInvalidate, so it can be called off the UI thread. Subclasses change only progressColor.
 */
package com.example.izaodao_app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条（下载中），进度0~100
 */
public class RoundProgressBar extends View {

	private Paint paint = new Paint();
	private RectF oval = new RectF();
	private int progress;
	/**
	 * 进度环的颜色
	 */
	int progressColor = Color.parseColor("#3399FF");

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
	}

	public void setProgress(int progress) {
		this.progress = progress;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The ring is a tenth of the shorter side plus one pixel wide, and the radius is pulled in
		// by a whole ring width so the centred stroke fits. A 100-pixel view gives width 11 and
		// radius 39.
		float ringWidth = Math.min(getWidth(), getHeight()) / 10f + 1;
		float radius = Math.min(getWidth(), getHeight()) / 2f - ringWidth;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		paint.setStrokeWidth(ringWidth);

		// 底环
		paint.setColor(Color.parseColor("#DDDDDD"));
		canvas.drawCircle(cx, cy, radius, paint);

		// 进度环
		paint.setColor(progressColor);
		oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
		// Starts at -90 degrees, the top; progress 25 sweeps 90 degrees. Values outside 0 to 100
		// are drawn unclamped.
		canvas.drawArc(oval, -90, 360 * progress / 100f, false, paint);
	}
}
