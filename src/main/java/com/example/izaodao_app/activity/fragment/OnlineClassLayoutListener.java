/*
 * Places the progress marker once the progress bar has its real width after layout.
 */
package com.example.izaodao_app.activity.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

class OnlineClassLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final OnlineClassFragment fragment;

    OnlineClassLayoutListener(OnlineClassFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onGlobalLayout() {
        // The listener removes itself first so it runs only once rather than on every later layout
        // pass.
        OnlineClassFragment.removeLayoutListener(fragment.progressBar, this);
        fragment.displayWidth = fragment.progressBar.getWidth();
        // The margin is the bar width times the ratio, cut to an int: a 600-pixel bar at ratio
        // 0.25 gives a margin of 150.
        fragment.progressTrackParams.leftMargin = (int) (fragment.displayWidth * fragment.progressRatio);
        if (fragment.progressTrack != null) {
            fragment.progressTrack.setLayoutParams(fragment.progressTrackParams);
            fragment.progressTrack.setVisibility(View.VISIBLE);
        }
    }
}
