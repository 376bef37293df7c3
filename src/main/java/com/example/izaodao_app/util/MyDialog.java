/*
 * Shows two small dialogs: an exit confirmation that finishes the given activity and records an
 * analytics event, and a contact dialog whose button copies a fixed WeChat ID to the clipboard.
 * Both methods are static and build a fresh dialog on every call, so no state is shared between
 * calls.
 */
package com.example.izaodao_app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.example.izaodao_app.R;
import com.example.izaodao_app.dialog.ConfirmDialog;
import com.umeng.analytics.MobclickAgent;

public class MyDialog {
    public static void myDialog_Finish(final Activity activity) {
        final ConfirmDialog dialog = ConfirmDialog.create(activity);
        dialog.setMessage("确定退出示例网校吗 ?");
        dialog.setPositiveButton("退 出", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
                // TextUtils.isEmpty is true for both null and an empty string, so the Login event
                // carries No whenever MyDB.publicUid holds no user id and Yes otherwise. The event
                // is sent after finish() has been requested.
                if (TextUtils.isEmpty(MyDB.publicUid)) {
                    MobclickAgent.onEvent(activity, "Login", "No");
                } else {
                    MobclickAgent.onEvent(activity, "Login", "Yes");
                }
            }
        });
        dialog.setNegativeButton("取 消", null);
        dialog.show();
    }

    /**
     * 显示微信号对话框，点击复制微信号
     *
     * @param context
     */
    public static void showWeChatDialog(final Context context) {
        final Dialog dialog = new Dialog(context, R.style.dialog_common);
        dialog.setContentView(R.layout.about_us_dialog);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim); // 添加动画

        View copyButton = dialog.findViewById(R.id.tv_min_dialog);
        // 拷贝
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText("example_school");
                MyToast.ShowToast(context, "复制微信号成功!");
                // Closes the dialog right after copying, so one tap both copies the ID and
                // dismisses the dialog.
                dialog.cancel();

            }
        });
        dialog.show();
    }

}
