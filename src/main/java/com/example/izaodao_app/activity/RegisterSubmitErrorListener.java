/*
 * Failure path for the final registration submit. It closes the loading dialog, logs the error and
 * re-enables the submit button so the user can retry; no message is shown to the user.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

class RegisterSubmitErrorListener implements Response.ErrorListener {
    final RegisterNextActivity activity;

    RegisterSubmitErrorListener(RegisterNextActivity registerNextActivity) {
        activity = registerNextActivity;
    }

    public void onErrorResponse(VolleyError error) {

        activity.dismissLoadingDialog();
        ILog.e(activity.getPageName(), error.getMessage());
        activity.submit.setEnabled(true);

    }
}
