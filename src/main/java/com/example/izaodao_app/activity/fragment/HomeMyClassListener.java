/*
 * Handles the class-list response according to the code GetClassContent returns: 2 refreshes the
 * list, 0 and 1 each use up one retry and may request again, and any other code only ends loading.
 */
package com.example.izaodao_app.activity.fragment;

import com.android.volley.Response;
import com.example.izaodao_app.json.GetClassContent;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;

/**
 * HomeFragment课程数据响应监听
 */
class HomeMyClassListener implements Response.Listener<String> {
    final HomeFragment fragment;

    HomeMyClassListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        ILog.print("URL_HOME_ListMyClassw  onResponse:" + response);
        fragment.classListAnswered = true;
        int result = new GetClassContent(response).getMyclassString();
        ILog.print("URL_HOME_ListMyClassw  result:" + result);
        switch (result) {
            case 0:
                // With retryCount 2, a first 0 result retries with the user id (count 1), a second
                // retries with an empty id (count 0), and a third shows an error (count -1).
                fragment.retryCount--;
                if (fragment.retryCount > 0) {
                    fragment.requestClassData(MyDB.publicUid);
                } else if (fragment.retryCount == 0) {
                    fragment.requestClassData("");
                } else {
                    ILog.tool(fragment.getActivity(), "数据请求失败，请稍后再试");
                }
                break;
            case 1:
                fragment.retryCount--;
                // Result 1 retries only with an empty id, and stops silently once the count goes
                // negative.
                if (fragment.retryCount >= 0) {
                    fragment.requestClassData("");
                }
                break;
            case 2:
                fragment.refreshList();
                break;
        }
        // Runs after every result code, including the ones that start a new request.
        fragment.finishLoading();
    }
}
