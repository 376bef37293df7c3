/*
 * Handles a failed class-list request: it marks the request answered, ends loading, calls
 * onDataLoaded and logs the error. The network error layout and a failure message appear only when
 * no classes are held.
 */
package com.example.izaodao_app.activity.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.activity.IZaodaoMainActivity;
import com.example.izaodao_app.util.ILog;

/**
 * HomeFragment课程错误监听
 */
class HomeMyClassErrorListener implements Response.ErrorListener {
    final HomeFragment fragment;

    HomeMyClassErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Setting this flag stops HomeNetworkCheckThread from calling retryLoading.
        fragment.classListAnswered = true;
        fragment.finishLoading();
        fragment.onDataLoaded();
        ILog.e(fragment.getFragmentName(), error.getMessage());
        if (IZaodaoMainActivity.classList == null || IZaodaoMainActivity.classList.size() == 0) {
            fragment.networkErrorLayout.setVisibility(View.VISIBLE);
            ILog.tool(fragment.getActivity(), "网络请求失败，请检查网络是否开启");
        }
    }
}
