/*
 * Applies registration UI changes keyed by message.what. Code 1 carries an Integer result in obj:
 * 1 means the phone is already registered and closes the page, 2 reports a server error, and in
 * either case the loading dialog closes. Code 4 restores the get-code button and sets countdown
 * back to 60.
 */
package com.example.izaodao_app.activity;

import android.os.Handler;
import android.os.Message;

import com.example.izaodao_app.R;
import com.example.izaodao_app.util.MyToast;

class RegisterHandler extends Handler {
    final RegisterActivity activity;

    RegisterHandler(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);

        switch (message.what) {
            case 1:
                // obj must hold an Integer here, because unboxing is needed for the switch.
                switch ((Integer) message.obj) {
                    case 1:
                        MyToast.ShowToast(activity, "您的手机已注册,请直接登录!");
                        activity.exitPage();
                        break;
                    case 2:
                        MyToast.ShowToast(activity, "服务器异常,请稍后重试!");
                        break;
                }

                activity.dismissLoadingDialog();
                break;

            case 3:

                // Code 3 is a countdown tick. At 5 the label shows 5, and at 0 it still shows 0.
                // Only at -1 does the else branch reset the button.
                if (activity.countdown >= 0) {

                    activity.getCodeButton.setText(activity.countdown + "秒后再获取");

                } else {

                    // Cancelling both the Timer and the task, and clearing the task reference,
                    // stops further ticks before the button is unlocked and relabelled.
                    activity.countdownTimer.cancel();
                    activity.countdownTask.cancel();
                    activity.countdownTask = null;

                    activity.getCodeButton.setEnabled(true);
                    activity.phoneInput.setEnabled(true);
                    activity.getCodeButton.setText("获取验证码");
                    activity.getCodeButton.setBackgroundColor(activity.getColorById(R.color.theme_color));

                }
                break;

            case 4:
                activity.countdown = 60;
                activity.getCodeButton.setText("获取验证码");
                activity.getCodeButton.setBackgroundColor(activity.getColorById(R.color.theme_color));
                break;

        }
    }

}
