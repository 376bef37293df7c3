/*
 * Decides whether to install a downloaded update package or ask the user to download one, using
 * version data held in MyDB and a stored download id. checkUpdate looks up the saved download
 * task: a finished task leads to installApk, and anything else leads to showUpdateDialog when a
 * package URL is known. installApk and the dialog's confirm button both rely on isApkReady. It
 * checks that izaodao.apk exists, carries this app's package name and signatures, and matches the
 * expected version, and it deletes the file when a check fails. The single static dialog field is
 * shared with the two click listeners.
 */
package com.example.izaodao_app.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyPath;
import com.example.izaodao_app.util.Tool;
import com.mozillaonline.providers.DownloadItem;
import com.mozillaonline.providers.DownloadManager;
import com.mozillaonline.providers.DownloadManagerAgent;
import com.mozillaonline.providers.MDownloadFile;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateDialog
{
	/**
	 * Holds the most recently shown dialog; the click listeners cancel whatever this points to.
	 */
	public static Dialog dialog;
	public static String logTag="UpdataIzaodao";
	//dialog出现在页面中央的样式
	public static Dialog showUpdateDialog(Context context, String message)
	{

		dialog = new Dialog(context, R.style.dialog);// 设置style
		dialog.setContentView(R.layout.dialog_updata_apk); // 设置布局
		// 设置窗口位置和动画
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.mystyle);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);

		// 初始化组件
		TextView dialogWindowInfo = (TextView) dialog
				.findViewById(R.id.dialogWindowInfo);
		TextView update_button_ok = (TextView) dialog
				.findViewById(R.id.updateButtonOK);
		TextView update_button_cancel = (TextView) dialog
				.findViewById(R.id.updateButtonCancel);
		//设置显示字符串
		dialogWindowInfo.setText(message);
		//设置两个按钮的响应内容
		update_button_ok.setOnClickListener(new DownloadClickListener(context));
		// Confirm starts installation or a download, and cancel only closes the dialog.
		update_button_cancel.setOnClickListener(new DismissClickListener());
		//显示
		dialog.show();
		return dialog;
	}

	/**
	 * 检测更新
	 * */
	public static void checkUpdate(Activity act)
	{
		// Nothing is checked while MDownloadFile.downloadStatus is false.
		if (!MDownloadFile.downloadStatus)
		{
			return;
		}
		
		// Without update info text there is nothing to show, so the check ends.
		if(MyDB.myDB_string_info==null)
		{
			return;//还没有安装包
		}
		int apkDownloadId;
		int downloadStatus=-1;
		SharedPreferences sp = MyDB.getSharePreferences(act);//获取下载任务的Id
		// -1 marks that no download task is saved, and installApk resets the value to -1 after
		// launching the installer.
		apkDownloadId = sp.getInt("apkDownloadVersion", -1);
		if (apkDownloadId != -1)
		{
			DownloadItem downloadItem = DownloadManagerAgent.getInstance(act).getDownloadItem(apkDownloadId);
			if (downloadItem != null)
			{
				//这个任务有效的情况下，则获取它的下载状态
				downloadStatus = downloadItem.getStatus();
			}
		}
		//状态8：下载已完成
		if (DownloadManager.STATUS_SUCCESSFUL == downloadStatus)
		{
			// A finished download goes to installApk, which still rechecks the file and falls back
			// to the dialog if the file is not usable.
			installApk(act);
		} else
		{
			// A URL rejected by Tool.isStringEnable, or equal to the text null after trimming,
			// counts as absent, so no dialog is offered.
			if (Tool.isStringEnable(MyDB.myDB_url_apk)&&!MyDB.myDB_url_apk.trim().equals("null"))
			{
				showUpdateDialog(act, MyDB.myDB_string_info);
			}else
			{
				ILog.print("木有地址");
			}
		}
	}
	
	
	public static boolean isApkReady(Context context)
	{
		// Without update info there is no expected version to compare against.
		if(MyDB.myDB_string_info==null)
		{
			return false;
		}
		//首先判断时候存在指定的安装包，wifi下下载过，
		//判断apk目录是否存在，不存在则创建
		if (!ApkUtils.ensureApkDirectory())
		{
			//目录都创建不了，直接返回失败
			ILog.e(logTag,"wifi下载安装包失败--目录创建失败");
			return false;
		}
		// The signature check runs before any version comparison, and a file that fails it is
		// deleted so the next attempt downloads again.
		if (ApkUtils.hasApkFile("izaodao.apk"))
		{
			//安装包必须与当前应用包名和签名一致，否则删除
			if (!isSignedAsThisApp(context, MyPath.APKpath_absolute + "/" + "izaodao.apk"))
			{
				ILog.e(logTag,"安装包签名与当前应用不一致");
				ApkUtils.deleteApkFile("izaodao.apk");
				return false;
			}
			// -1 means no numeric version was supplied, so the version name is compared instead.
			if (MyDB.myDB_string_versionNumber!=-1)
			{
				int apkVersionCode = ApkUtils.getApkVersionCode(context,
						MyPath.APKpath_absolute + "/" + "izaodao.apk");
				// Exact equality is required: if 12 is expected, a file with 12 is ready, and a
				// file with 11 or 13 is deleted. An unreadable file reads as 1, so it passes only
				// when 1 is expected.
				if (MyDB.myDB_string_versionNumber == apkVersionCode)
				{
					return true;
				} else
				{
					//不存在，这个apk失效了，删除apk文件
					ApkUtils.deleteApkFile("izaodao.apk");
					return false;
				}
			} else
			{
				//后台没有返回版本号，则比较版本号的文字
				String apkVersionCode=ApkUtils.getApkVersionName(context, MyPath.APKpath_absolute+"/"+"izaodao.apk");
				String newVersionCode=MyDB.myDB_string_versionName;
				if (Tool.isStringEnable(newVersionCode)
						&& Tool.isStringEnable(apkVersionCode))
				{
					// Strips V so that a name like V2.3 can be compared as 2.3; replace removes
					// every V, not only a leading one.
					if(newVersionCode.contains("V"))
					{
						newVersionCode=newVersionCode.replace("V", "");
					}
					// Only a result of 0 counts as ready, and any other result deletes the file.
					switch (Tool.compareVersion(apkVersionCode, newVersionCode))
					{
						case 0:
							return true;
							default:
								ApkUtils.deleteApkFile("izaodao.apk");
								return false;
					}
				}
				else {
					// If either name is missing, the file is kept but reported as not ready.
					return false;
				}
			}
		}
		// No package file exists, so a new download is needed.
		return false;//不存在，从头开始
	}
	
	//判断安装包的包名和签名是否与当前应用一致
	private static boolean isSignedAsThisApp(Context context, String apkPath)
	{
		try
		{
			PackageManager pm = context.getPackageManager();
			PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
			PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Missing package info or an empty signature array on either side counts as a
			// mismatch.
			if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
					|| installedInfo.signatures == null || installedInfo.signatures.length == 0)
			{
				return false;
			}
			// The archive must declare this app's own package name.
			if (!context.getPackageName().equals(archiveInfo.packageName))
			{
				return false;
			}
			// Comparing as sets ignores order and duplicates, so the archive must carry exactly
			// the same set of signatures as the installed app.
			return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
		} catch (Exception e)
		{
			// Any lookup failure, such as this package not being found, counts as a mismatch.
			return false;
		}
	}
	
	/**
	 * 安装Apk
	 * */
	static void installApk(Context context)
	{
		//判断是否可以安装，否则就下载
		if(isApkReady(context))
		{
			//目录和文件正常的情况下进行安装
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Hands the package file to the system installer by its file URI and package-archive
			// MIME type.
			intent.setDataAndType(
					Uri.fromFile(new File(MyPath.APKpath_absolute, "izaodao.apk")),
					"application/vnd.android.package-archive");
			context.startActivity(intent);
			//id归-1
			// 重置sp中保存的文件信息
			SharedPreferences sp = MyDB.getSharePreferences(context);
			// Resetting the saved id to -1 stops checkUpdate from treating the old finished task
			// as pending the next time.
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt("apkDownloadVersion", -1);
			editor.commit();
		}
		else
		{
			// If the package is not ready, the dialog is offered again, but only when a usable URL
			// exists.
			if (Tool.isStringEnable(MyDB.myDB_url_apk)&&!MyDB.myDB_url_apk.trim().equals("null"))
			{
				showUpdateDialog(context, MyDB.myDB_string_info);
			}
		}
	}
}
