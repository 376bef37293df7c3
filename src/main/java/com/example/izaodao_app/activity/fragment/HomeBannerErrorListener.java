/*
 * Handles a failed banner request: it logs the error, then hides the banner pager when no banners
 * are held, or calls loadBannerData with the banners already loaded.
 */
package com.example.izaodao_app.activity.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

/**
 * HomeFragment轮播图错误监听
 */
class HomeBannerErrorListener implements Response.ErrorListener {
    final HomeFragment fragment;

    HomeBannerErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ILog.e(fragment.getFragmentName(), error.getMessage());
        // A null list and an empty list both count as having nothing to show.
        if (fragment.banners == null || fragment.banners.size() == 0) {
            fragment.bannerPager.setVisibility(View.GONE);
        } else {
            fragment.loadBannerData();
        }
    }
}
