/*
 * Helpers for the update package kept in the directory MyPath.APKpath_absolute. They make sure the
 * directory exists, check for a file by name or delete it, and read the version code and version
 * name from an archive through the PackageManager.
 */
package com.example.izaodao_app.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.example.izaodao_app.util.MyPath;

import java.io.File;

public class ApkUtils {
	
	public static String 					mApkName=null;
	public static int 						mApkVerionCode=0;

	//获取安装包的版本号，失败时返回1
		public static int getApkVersionCode(Context context,String path)
		{
			// Any exception, such as a null result for an unreadable archive, yields 1 instead of
			// a version code, and the static field then keeps its earlier value.
			try
			{
				//获取版本号
				mApkVerionCode = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES).versionCode;
			} catch (Exception e)
			{
				Log.e("UpdataApk", "checkApkVersion");
				return 1;
			}
			return mApkVerionCode;
		}
		
		//确保Apk目录存在，不存在则创建
		public static boolean ensureApkDirectory()
		{
			File file = new File(MyPath.APKpath_absolute);
			if (!file.isDirectory())
			{
				// mkdir creates only the last directory level.
				file.mkdir();
			}
			// Reports whether the directory exists after the attempt, so a failed mkdir gives
			// false.
			return file.isDirectory();
		}
		
		//判断是否存在指定的安装包
		public static boolean hasApkFile(String apkFileName)
		{
			File f = new File(MyPath.APKpath_absolute);
			File[] files = f.listFiles();
			for (File file : files)
			{
				if (apkFileName.equals(file.getName()))
				{
					return true;
				}
			}
			return false;
		}
		
		//获取安装包的版本名
		public static String getApkVersionName(Context context, String apkPath)
		{
			
			// An unreadable archive gives null instead of a version name.
			try
			{ 
				//获取版本名
				return context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES).versionName;
			} catch (Exception e)
			{
				Log.e("UpdataApk", "checkApkVersion");
				return null;
			}
		}
		
		//根据安装包名删除安装包
		public static void deleteApkFile(String apkName)
		{
			// Builds the path as directory plus slash plus name, like the callers do; a missing
			// file is left alone.
			String myPath = MyPath.APKpath_absolute + "/" + apkName;
			File myApkFile = new File(myPath);
			if (myApkFile.exists())
			{
				myApkFile.delete();
			}
		}
}
