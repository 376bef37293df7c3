/*
 * Handles a failed class sign-in request: it stops the loading state, logs the error under the
 * fragment's name and shows a network failure message.
 */
package com.example.izaodao_app.activity.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

class OnlineClassReportErrorListener implements Response.ErrorListener {
    final OnlineClassFragment fragment;

    OnlineClassReportErrorListener(OnlineClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.stopBackgroundTask();
        ILog.e(fragment.getFragmentName(), error.getMessage());
        ILog.tool(fragment.getActivity(), "网络请求失败，请检查网络是否开启");
    }
}
