/*
 * Handles the reply to a registration verification-code request. On a "status" of "true",
 * countdown is set to 60, getCodeButton is greyed, and a Timer runs RegisterCountdownTask every
 * second. Any other status unlocks the button and the phone field and shows the server's "message"
 * field. Malformed JSON goes to RegisterCodeErrorListener.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.R;
import com.example.izaodao_app.util.ILog;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterCodeListener implements Response.Listener<String> {
    final RegisterActivity activity;

    RegisterCodeListener(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    public void handleCodeResponse(String response) {

            ILog.print("ConfigApi.URL_PERSION_Get_yanzhengma::" + response);

            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("status").equals("true")) {

                    activity.countdown = 60;
                    activity.getCodeButton.setText(activity.countdown + "秒后再获取");

                    activity.getCodeButton.setBackgroundColor(activity.getColorById(R.color.button_grey_background));
                    try {
                        activity.countdownTimer = new Timer();
                        activity.countdownTask = new RegisterCountdownTask(this);
                        // After one second countdown goes from 60 to 59. RegisterHandler keeps
                        // showing the number while it is 0 or more, so the button resets on the
                        // tick that makes it -1, about 61 seconds after success.
                        activity.countdownTimer.schedule(activity.countdownTask, 1000, 1000);
                    } catch (Exception e) {
                        ILog.e(activity.getPageName(), "startTask");
                    }
                } else {
                    activity.getCodeButton.setEnabled(true);
                    activity.phoneInput.setEnabled(true);
                    ILog.tool(activity, jsonObject.getString("message") + "，请重试");
                }

                activity.dismissLoadingDialog();

            } catch (JSONException e) {
                // When parsing throws, the dismissal inside the try is skipped, so the dialog is
                // closed here before delegating.
                activity.dismissLoadingDialog();
                e.printStackTrace();
                new RegisterCodeErrorListener(activity).onErrorResponse(new VolleyError(e));
            }

        }

    @Override
    public void onResponse(String s) { handleCodeResponse(s); }
}
