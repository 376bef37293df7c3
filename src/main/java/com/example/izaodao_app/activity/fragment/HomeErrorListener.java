/*
 * Logs the message of a failed home-page request under the fragment's name and does nothing else;
 * no retry or screen change follows.
 */
package com.example.izaodao_app.activity.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

/**
 * 首页错误事件监听
 */
class HomeErrorListener implements Response.ErrorListener {
    final HomeFragment fragment;

    HomeErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ILog.e(fragment.getFragmentName(), error.getMessage());
    }
}
