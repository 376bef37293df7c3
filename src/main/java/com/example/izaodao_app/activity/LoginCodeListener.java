/*
 * Handles the reply to a login verification-code request. A JSON "status" of "true" starts a
 * 60-second countdown: secondsLeft is set, the button is greyed, and a Timer runs
 * CodeCountdownTask every second, each tick posting to loginHandler. Any other status re-enables
 * the button and shows the server's "message" field. Malformed JSON is forwarded to
 * LoginCodeErrorListener, so both failure kinds end the same way.
 */
package com.example.izaodao_app.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.R;
import com.example.izaodao_app.util.ILog;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCodeListener implements Response.Listener<String> {
    final LoginActivity activity;

    LoginCodeListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    public void handleCodeResponse(String response) {
            ILog.print("ConfigApi.URL_PERSION_Get_yanzhengma::" + response);
            // The dialog is closed before parsing, so the branches below do not need to close it.
            activity.dismissLoadingDialog();

            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("status").equals("true")) {

                    activity.secondsLeft = 60;
                    activity.sendCodeButton.setText(activity.secondsLeft + "秒后再获取");

                    activity.sendCodeButton.setBackgroundColor(activity.getColorById(R.color.button_grey_background));
                    try {
                        activity.timer = new Timer();
                        activity.timerTask = new CodeCountdownTask(this);
                        // Delay and period are both 1000 ms, so secondsLeft drops from 60 to 59
                        // one second after the button first shows 60.
                        activity.timer.schedule(activity.timerTask, 1000, 1000);
                    } catch (Exception e) {
                        Log.e(activity.getPageName(), "startTask");
                    }
                } else {
                    activity.sendCodeButton.setEnabled(true);
                    ILog.tool(activity, jsonObject.getString("message") + "，请重试");
                }

            } catch (JSONException e) {
                e.printStackTrace();
                new LoginCodeErrorListener(activity).onErrorResponse(new VolleyError(e));
            }
        }

    @Override
    public void onResponse(String s) { handleCodeResponse(s); }
}
