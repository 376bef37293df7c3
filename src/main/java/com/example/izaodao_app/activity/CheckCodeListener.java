/*
 * Handles the server's reply to a registration verification-code check. The response is parsed as
 * JSON; a "status" of "true" opens RegisterNextActivity carrying the returned "tel" and "code",
 * and any other status shows a wrong-code message. The loading dialog is dismissed on both
 * branches and also when parsing fails, so the page is not left blocked.
 */
package com.example.izaodao_app.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyTransition;

import org.json.JSONException;
import org.json.JSONObject;

class CheckCodeListener implements Response.Listener<String> {
    final RegisterActivity activity;

    CheckCodeListener(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    public void handleCheckResponse(String response) {
            ILog.print("ConfigApi.URL_PERSION_Check_yanzhengma::" + response);

            try {
                JSONObject jsonObject = new JSONObject(response);
                // If "status" is missing, getString throws JSONException, so the catch below runs
                // instead of the wrong-code branch.
                if (jsonObject.getString("status").equals("true")) {
                    Intent intent = new Intent(activity, RegisterNextActivity.class);
                    intent.putExtra("tel", jsonObject.getString("tel"));
                    intent.putExtra("code", jsonObject.getString("code"));
                    activity.startActivity(intent);
                    MyTransition.ComeIn(activity);
                } else {
                    ILog.makeText("验证码错误，请重新输入");
                }

                activity.dismissLoadingDialog();

            } catch (JSONException e) {
                activity.dismissLoadingDialog();
                ILog.e(activity.getPageName(), e);
            }

        }

    @Override
    public void onResponse(String s) { handleCheckResponse(s); }
}
