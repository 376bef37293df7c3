/*
 * Handles the reply to the final registration submit. RegisterJson.sendAuthCode reduces the raw
 * response to a result string, and only the exact success text compared below counts as success.
 * Success sets the static MyDB.IS_REGISTER_SUCCESS flag and closes the page; any other result
 * string is shown as a toast.
 */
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

    public void handleRegisterResponse(String response) {
        ILog.print("ConfigApi.URL_PERSION_AppRegister：：" + response);
        response = RegisterJson.sendAuthCode(response);

        if (Tool.isStringEnable(response) && response.equals("成功")) {
            MyToast.ShowToast(activity, "注册成功!");
            MyDB.IS_REGISTER_SUCCESS = true;
            activity.exit();
        } else {
            MyToast.ShowToast(activity, response);
        }

        // In both cases the submit button is re-enabled and the dialog is closed.
        activity.submit.setEnabled(true);
        activity.dismissLoadingDialog();
    }

    @Override
    public void onResponse(String s) { handleRegisterResponse(s); }
}
