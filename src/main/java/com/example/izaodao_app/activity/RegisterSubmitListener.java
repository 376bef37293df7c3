package com.example.izaodao_app.activity;

import com.android.volley.Response;
import com.example.izaodao_app.json.RegisterJson;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyToast;
import com.example.izaodao_app.util.Tool;

class RegisterSubmitListener implements Response.Listener<String> {
    final RegisterNextActivity activity;

    RegisterSubmitListener(RegisterNextActivity registerNextActivity) {
        activity = registerNextActivity;
    }

    public void handleRegisterResponse(String paramString) {
        ILog.print("ConfigApi.URL_PERSION_AppRegister：：" + paramString);
        paramString = RegisterJson.sendAuthCode(paramString);

        if (Tool.isStringEnable(paramString) && paramString.equals("成功")) {
            MyToast.ShowToast(activity, "注册成功!");
            MyDB.IS_REGISTER_SUCCESS = true;
            activity.exit();
        } else {
            MyToast.ShowToast(activity, paramString);
        }

        activity.submit.setEnabled(true);
        activity.dismissLoadingDialog();
    }

    @Override
    public void onResponse(String s) { handleRegisterResponse(s); }
}
