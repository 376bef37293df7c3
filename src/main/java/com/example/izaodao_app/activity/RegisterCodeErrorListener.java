/*
 * Failure path for the registration code request. It unlocks both getCodeButton and phoneInput so
 * the user can correct the number and retry, then closes the loading dialog, logs the error and
 * shows a network-check message.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

class RegisterCodeErrorListener implements Response.ErrorListener {
    final RegisterActivity activity;

    RegisterCodeErrorListener(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    public void onErrorResponse(VolleyError error) {

        activity.getCodeButton.setEnabled(true);
        activity.phoneInput.setEnabled(true);
        activity.dismissLoadingDialog();
        ILog.e(activity.getPageName(), error.getMessage());
        ILog.tool(activity, "网络请求失败，请检查网络是否开启");

    }

}
