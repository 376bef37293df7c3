package com.example.izaodao_app.activity.fragment;

import android.support.v4.view.db;

/**
 * HomeFragment轮播图翻页监听
 */
class HomePageChangeListener implements db {
    final HomeFragment fragment;

    HomePageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int position, float offset, int offsetPixels) {
    }

    @Override
    public void a(int position) {
        fragment.updateIndicator(position);
    }

    @Override
    public void b(int i) {
    }
}
