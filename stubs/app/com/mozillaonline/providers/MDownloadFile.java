/*
 * Stand-in for the open-source download provider's APK helper: downloads an APK with the stand-in
 * DownloadManager into MyPath.APKpath_absolute; the update download also keeps its id as the int
 * preference "apkDownloadVersion", where UpdateDialog looks for it.
 */
package com.mozillaonline.providers;

import android.content.Context;
import android.net.Uri;

import com.example.izaodao_app.util.CheckSD;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyPath;

public class MDownloadFile {

	/**
	 * Whether downloads may run; false makes UpdateDialog skip the update check.
	 */
	public static boolean downloadStatus = true;

	private final Context context;

	public MDownloadFile(Context context) {
		this.context = context;
	}

	/**
	 * Downloads url into MyPath.APKpath_absolute/fileName.
	 */
	public void beginDownload(String url, String fileName) {
		enqueue(url, fileName);
	}

	/**
	 * Downloads the app's update into MyPath.APKpath_absolute/fileName and stores the download id
	 * as "apkDownloadVersion".
	 */
	public void beginDownload(String url, String fileName, int versionNumber, boolean visible, String description) {
		long id = enqueue(url, fileName);
		if (id != -1) {
			MyDB.getSharePreferences(context).edit().putInt("apkDownloadVersion", (int) id).commit();
		}
	}

	/**
	 * @return the download id, or -1 when there is no storage or the url can't be downloaded
	 */
	private long enqueue(String url, String fileName) {
		if (MyPath.APKpath_absolute == null) {
			CheckSD.initSDCard(context);
		}
		if (MyPath.APKpath_absolute == null) {
			return -1;
		}
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setAbsolutePath(MyPath.APKpath_absolute, "", fileName);
		request.setTitle(fileName);
		DownloadManager manager = new DownloadManager(context.getContentResolver(), context.getPackageName());
		return manager.enqueue(request, context, null, url, null);
	}
}
