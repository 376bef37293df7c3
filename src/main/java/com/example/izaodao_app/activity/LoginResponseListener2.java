package com.example.izaodao_app.activity;

import android.os.Message;

import com.android.volley.Response;
import com.example.izaodao_app.json.SendLogin;
import com.example.izaodao_app.util.ILog;

class LoginResponseListener2 implements Response.Listener<String> {
    final LoginActivity activity;

    LoginResponseListener2(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    public void handleLoginResponse(String response) {
            ILog.print("ConfigApi.URL_PERSION_UserLogin_yzm::" + response);
            activity.dismissLoadingDialog();
            String mResult = SendLogin.sendLogin(response);
            Message message = activity.handler2.obtainMessage(1, mResult);
            activity.handler2.sendMessage(message);
        }

    @Override
    public void onResponse(String s) { handleLoginResponse(s); }
}
