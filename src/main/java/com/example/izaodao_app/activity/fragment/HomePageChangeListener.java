/*
 * Forwards each banner page selection to the fragment's updateIndicator with the selected
 * position; scroll progress and scroll-state changes are ignored.
 */
package com.example.izaodao_app.activity.fragment;

import android.support.v4.view.ViewPager;

/**
 * HomeFragment轮播图翻页监听
 */
class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFragment fragment;

    HomePageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.updateIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
