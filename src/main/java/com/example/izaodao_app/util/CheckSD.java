/*
 * Checks external storage and sets up the app's storage paths, and also sums file and directory
 * sizes and formats them in megabytes. initSDCard fills MyPath's root fields, calls MyPath.init
 * and creates MyPath.Izaodao_absolute, so it must run before those paths are used.
 */
package com.example.izaodao_app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * SD卡检查与目录初始化
 */
public class CheckSD {

	// SD卡是否可用
	public static boolean checkSDCardIsAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	/**
	 * 初始化存储根目录（Root1为外部存储，Root2为第二个存储卷）
	 * 
	 * @return SD卡不可用时返回false
	 */
	public static boolean initSDCard(Context context) {
		if (!checkSDCardIsAvailable()) {
			return false;
		}
		MyPath.Root1 = Environment.getExternalStorageDirectory().getPath();
		MyPath.Root2 = null;
		File[] dirs = context.getExternalFilesDirs(null);
		if (dirs != null && dirs.length > 1 && dirs[1] != null) {
			String path = dirs[1].getPath();
			int end = path.indexOf("/Android/");
			// The app-specific tail is cut so Root2 becomes the volume root, keeping only the
			// prefix before "/Android/". A path without that segment is kept whole.
			MyPath.Root2 = end > 0 ? path.substring(0, end) : path;
		}
		// Root is always set to Root1 here, whether or not a second volume was found.
		MyPath.Root = MyPath.Root1;
		MyPath.init();
		createFile(MyPath.Izaodao_absolute);
		return true;
	}

	// 创建目录，目录存在时返回true
	public static boolean createFile(String dir) {
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdirs();
		}
		// The result comes from isDirectory rather than from mkdirs. An existing directory
		// therefore counts as success, and an existing plain file as failure.
		return file.isDirectory();
	}

	// 目录（含子目录）的总大小
	public static long getFilesSize(File dir) {
		long size = 0;
		File[] files = dir.listFiles();
		if (files == null) {
			// listFiles returns null for a plain file or an unreadable directory, so that entry's
			// own length is used.
			return getFileSize(dir);
		}
		for (File file : files) {
			if (file.isDirectory()) {
				size += getFilesSize(file);
			} else {
				size += getFileSize(file);
			}
		}
		return size;
	}

	// 单个文件的大小
	public static long getFileSize(File file) {
		if (file.exists()) {
			return file.length();
		}
		return 0;
	}

	// 大小转为“12.3MB”
	public static String getFilesSizeString(long size) {
		DecimalFormat format = new DecimalFormat("##0.0");
		// For example, 1572864 bytes gives "1.5MB".
		return format.format(size / 1024.0 / 1024.0) + "MB";
	}
}
