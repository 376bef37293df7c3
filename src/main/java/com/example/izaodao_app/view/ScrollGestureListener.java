/*
 * Decides whether a scroll belongs to VPScrollView. Once verticalScroll is false it stays false.
 * While it is true, each event keeps it true only if vertical movement is at least the horizontal
 * movement. The callback returns that flag.
 */
package com.example.izaodao_app.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    final VPScrollView view;

    ScrollGestureListener(VPScrollView view) {
        this.view = view;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (view.verticalScroll) {
            if (Math.abs(distanceY) >= Math.abs(distanceX)) {
                view.verticalScroll = true;
            } else {
                view.verticalScroll = false;
            }
        }
        return view.verticalScroll;
    }
}
