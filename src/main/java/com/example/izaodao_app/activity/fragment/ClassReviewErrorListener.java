/*
 * On a failed course-review request, calls the fragment's stopBackgroundTask, logs the Volley
 * message under the fragment name and shows a network-failure hint through the fragment's
 * activity.
 */
package com.example.izaodao_app.activity.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

/**
 * 课程回顾列表错误监听
 */
class ClassReviewErrorListener implements Response.ErrorListener {
    final OldClassReviewFragment fragment;

    ClassReviewErrorListener(OldClassReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.stopBackgroundTask();
        ILog.e(fragment.getFragmentName(), error.getMessage());
        ILog.tool(fragment.getActivity(), "网络请求失败，请检查网络是否开启");
    }
}
