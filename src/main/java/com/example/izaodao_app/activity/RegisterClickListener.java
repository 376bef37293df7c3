/*
 * Dispatches the registration page's buttons. Back leaves through exitPage. Get-code checks the
 * number with checkPhoneNumber, then calls startCacheWork before sending a code to
 * activity.phoneNumber. Commit re-checks the number and reads the typed code.
 */
package com.example.izaodao_app.activity;

import android.view.View;

import com.example.izaodao_app.R;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.Tool;

class RegisterClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.mybackup_ImageButton:
                activity.exitPage();

                break;

            case R.id.getCode:

                if (activity.checkPhoneNumber()) {
                    activity.startCacheWork();
                    activity.sendVerifyCode(activity.phoneNumber);
                }

                break;

            case R.id.codeCommit:

                if (activity.checkPhoneNumber()) {
                    String str = activity.codeInput.getText().toString();
                    // submitRegister runs only when both the code and phoneNumber pass
                    // Tool.isStringEnable; otherwise the user is asked for the code. If the number
                    // check fails, nothing more happens here.
                    if (Tool.isStringEnable(str) && Tool.isStringEnable(activity.phoneNumber)) {
                        activity.submitRegister(activity.phoneNumber, str);
                        break;
                    }

                    ILog.makeText("请输入验证码");
                    break;
                }
        }

    }
}
