/*
 * On a failed registration code request, closes the loading dialog, enables the get-code button
 * again, logs the Volley message under the page name and shows a network-failure hint.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

class RegisterCheckCodeErrorListener implements Response.ErrorListener {
    final RegisterActivity activity;

    RegisterCheckCodeErrorListener(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    public void onErrorResponse(VolleyError error) {

        activity.dismissLoadingDialog();
        activity.getCodeButton.setEnabled(true);
        ILog.e(activity.getPageName(), error.getMessage());
        ILog.tool(activity, "网络请求失败，请检查网络是否开启");

    }
}
