/*
 * Measures and empties the app's cache directories. getCacheSize sums an internal folder and an
 * optional external folder recursively. The clean methods empty the internal cache, or the
 * external cache only while external storage is mounted.
 */
package com.example.izaodao_app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存大小计算与清理
 */
public class DataCleanManager {

	/**
	 * 两个缓存目录的总大小，如“1.25M”（第二个目录可以为null）
	 */
	public static String getCacheSize(File internal, File external) throws Exception {
		long size = getFolderSize(internal);
		if (external != null) {
			size += getFolderSize(external);
		}
		// "##0.##" drops trailing zeros: 1310720 bytes prints "1.25M" and 1048576 prints "1M".
		return new DecimalFormat("##0.##").format(size / 1024.0 / 1024.0) + "M";
	}

	// 清除本应用内部缓存
	public static void cleanInternalCache(Context context) {
		deleteFilesByDirectory(context.getCacheDir());
	}

	// 清除外部缓存
	public static void cleanExternalCache(Context context) {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			deleteFilesByDirectory(context.getExternalCacheDir());
		}
	}

	private static long getFolderSize(File file) throws Exception {
		long size = 0;
		File[] files = file.listFiles();
		if (files == null) {
			return file.length();
		}
		for (File f : files) {
			if (f.isDirectory()) {
				size += getFolderSize(f);
			} else {
				size += f.length();
			}
		}
		return size;
	}

	// 删除目录下的内容（保留目录本身）
	private static void deleteFilesByDirectory(File directory) {
		// getExternalCacheDir can return null, and this guard turns that into a no-op.
		if (directory == null || !directory.isDirectory()) {
			return;
		}
		// Subdirectories are emptied depth-first before their own delete call, since a directory
		// is only removed once it is empty.
		for (File item : directory.listFiles()) {
			if (item.isDirectory()) {
				deleteFilesByDirectory(item);
			}
			item.delete();
		}
	}
}
