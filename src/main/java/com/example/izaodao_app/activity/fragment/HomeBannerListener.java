/*
 * Parses the banner response into the fragment's banner list; when parsing yields null it calls
 * loadHomeInfo instead, otherwise loadBannerData.
 */
package com.example.izaodao_app.activity.fragment;

import com.android.volley.Response;
import com.example.izaodao_app.json.GetBanner;
import com.example.izaodao_app.util.ILog;

/**
 * HomeFragment轮播图数据响应监听
 */
class HomeBannerListener implements Response.Listener<String> {
    final HomeFragment fragment;

    HomeBannerListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        ILog.print("URL_HOME_Banner  onResponse:" + response);
        // The parsed result replaces any earlier banners, even when it is null.
        fragment.banners = GetBanner.getBanner(response);
        if (fragment.banners == null) {
            fragment.loadHomeInfo();
        } else {
            fragment.loadBannerData();
        }
    }
}
