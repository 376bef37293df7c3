/*
 * Failure path for the version check. The error is only logged under the page name, so a failed
 * check leads to no update prompt.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

class VersionErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    VersionErrorListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void onErrorResponse(VolleyError error) {
        ILog.e(activity.getPageName(), error.getMessage());
    }
}
