/*
 * ScrollView that shares gestures with a horizontal pager inside it: it takes a touch only while
 * its own ScrollView logic and ScrollGestureListener both see a vertical scroll.
 */
package com.example.izaodao_app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VPScrollView extends ScrollView {

	boolean verticalScroll = true;
	private GestureDetector gestureDetector;

	public VPScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new ScrollGestureListener(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			verticalScroll = true;
		}
		return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
	}
}
