/*
 * On a failed code-login request, closes the loading dialog, enables the send-code button that
 * loginByCode disabled, logs the Volley message under the page name and shows a network hint.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

class LoginByCodeErrorListener implements Response.ErrorListener {
    final LoginActivity activity;

    LoginByCodeErrorListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    public void onErrorResponse(VolleyError error) {
        activity.dismissLoadingDialog();
        activity.sendCodeButton.setEnabled(true);
        ILog.e(activity.getPageName(), error.getMessage());
        ILog.tool(activity, "网络请求失败，请检查网络是否开启");
    }
}
