/*
 * A timer task that bumps the fragment's currentPage and sends message 1 to the UI handler to
 * scroll the banner pager.
 */
package com.example.izaodao_app.activity.fragment;

import java.util.TimerTask;

/**
 * HomeFragment定时刷新轮播图任务
 */
class HomeRefreshTimerTask extends TimerTask {
    final HomeFragment fragment;

    HomeRefreshTimerTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.currentPage++;
        // The counter changes on the timer thread, while the scroll itself runs on the handler's
        // thread.
        fragment.uiHandler.sendEmptyMessage(1);
    }
}
