/*
 * Handles the update dialog's confirm button. If a valid package is already on disk, it installs
 * it. Otherwise it deletes any stale izaodao.apk and starts a fresh download from MyDB's URL. It
 * closes the dialog in both cases.
 */
package com.example.izaodao_app.update;

import android.content.Context;
import android.view.View;

import com.example.izaodao_app.util.MyDB;
import com.mozillaonline.providers.MDownloadFile;

final class DownloadClickListener implements View.OnClickListener {
	final Context context;
	
	DownloadClickListener(Context context)
	{
		this.context=context;
	}
	
	@Override
	public void onClick(View view) {
		if(UpdateDialog.isApkReady(context))
		{
			UpdateDialog.installApk(context);
		}else
		{
				//删除存在的无效文件
				ApkUtils.deleteApkFile("izaodao.apk");
				MDownloadFile df=new MDownloadFile(context);
				df.beginDownload(MyDB.myDB_url_apk, "izaodao.apk", MyDB.myDB_string_versionNumber, false, "");
		}
		UpdateDialog.dialog.cancel();
	}
}
