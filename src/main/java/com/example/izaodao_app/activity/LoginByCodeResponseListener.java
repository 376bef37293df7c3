/*
 * Receives the server reply to a code login, closes the loading dialog, turns the raw reply into a
 * result string with SendLogin.sendLogin and hands it to the activity's loginHandler.
 */
package com.example.izaodao_app.activity;

import android.os.Message;

import com.android.volley.Response;
import com.example.izaodao_app.json.SendLogin;
import com.example.izaodao_app.util.ILog;

class LoginByCodeResponseListener implements Response.Listener<String> {
    final LoginActivity activity;

    LoginByCodeResponseListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    public void handleLoginResponse(String response) {
            ILog.print("ConfigApi.URL_PERSION_UserLogin_yzm::" + response);
            activity.dismissLoadingDialog();
            String result = SendLogin.sendLogin(response);
            // obtainMessage sets what to 1 and obj to the result string. The handler, not this
            // class, decides what follows.
            Message message = activity.loginHandler.obtainMessage(1, result);
            activity.loginHandler.sendMessage(message);
        }

    @Override
    public void onResponse(String s) { handleLoginResponse(s); }
}
