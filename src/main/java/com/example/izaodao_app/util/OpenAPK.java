/*
 * Launches outside apps. openIE hands a URL to whatever activity handles a VIEW intent, and
 * openSoft starts a named activity in another package, falling back to an offer to download it.
 */
package com.example.izaodao_app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.izaodao_app.dialog.ConfirmDialog;
import com.mozillaonline.providers.MDownloadFile;

public class OpenAPK {

    public static void openIE(String url, Context context) {
        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        context.startActivity(viewIntent);
    }

    /**
     * 调用设备中的第三方软件
     *
     * @param packageName 包名
     * @param className
     * @param URL         官网下载的连接
     * @param context
     * @param name        名称（后缀）
     * @param content
     */
    public static void openSoft(final String packageName, String className, final String URL, final Context context, final String name, final String content) {
        ComponentName comp = new ComponentName(packageName, className);
        // startActivity throws when no matching component is installed, so reaching the catch is
        // treated as the app being absent, and a yes/no dialog shows the caller's content text.
        try {
            Intent intent = new Intent();
            intent.setComponent(comp);
            context.startActivity(intent);
        } catch (Exception e) {
            final ConfirmDialog dialog = ConfirmDialog.create(context);
            dialog.setMessage(content);
            dialog.setPositiveButton("是", new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The download needs external storage, so it is refused with a toast when
                    // CheckSD reports storage unavailable; otherwise the URL is fetched under the
                    // given name.
                    if (!CheckSD.checkSDCardIsAvailable()) {
                        MyToast.ShowToast(context, "外部存储空间不可用，请检查后再试");
                        return;
                    }
                    MDownloadFile mDownloadFile = new MDownloadFile(context);
                    mDownloadFile.beginDownload(URL, name);
                }
            });
            dialog.setNegativeButton("否", null);
            dialog.show();
        }
    }
}
