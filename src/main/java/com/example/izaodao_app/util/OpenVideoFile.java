/*
 * Looks up and measures downloaded files on storage. judgeDownload searches a folder under
 * MyPath.Root, then under MyPath.Root2, for a file whose name minus its last four characters
 * equals the given name. It returns that file's full path, or null if none is found. The other two
 * methods delete a file by path and report a file's size in MB.
 */
package com.example.izaodao_app.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 本地读取
 */
public class OpenVideoFile {
    public static final String TAG = "OpenVideoFile";

    /**
     * 判断下载文件是否有
     */
    public static String judgeDownload(String uploadname, String path) {
        if (path == null || MyPath.Root == null) {
            Log.e(TAG, "文件路径==null   ");
            return null; //防止文件路径为空
        }
        String path0 = MyPath.Root + path; //前缀 按顺序优先
        String name = null;
        try {
            File f = new File(path0);
            if (CheckSD.createFile(path0)) {
                File file[] = f.listFiles();
                for (int i = 0; i < file.length; i++) {
                    // Drops the last four characters, which removes a dot and three-letter
                    // extension, so lesson1.mp4 compares as lesson1. If several files match, the
                    // last one listed wins.
                    String FileName = file[i].getName().substring(0,
                            file[i].getName().length() - 4);
                    if (FileName.equals(uploadname)) {
                        name = file[i].getPath();
                    }
                }
            }
            // The second root is searched only when nothing matched under the first and Root2 has
            // been set. Any exception in either search is logged, and the name found so far is
            // returned.
            if (name == null && MyPath.Root2 != null) {
                String path1 = MyPath.Root2 + path;
                File f2 = new File(path1);
                if (CheckSD.createFile(path1)) {
                    File file2[] = f2.listFiles();
                    for (int i = 0; i < file2.length; i++) {
                        String FileName2 = file2[i].getName().substring(0,
                                file2[i].getName().length() - 4);
                        if (FileName2.equals(uploadname)) {
                            name = file2[i].getPath();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG,
                    "getFile()");
        }
        return name;
    }

    public static void myDeleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }


    public static double getVideoSize(File file) {
        double length = 0;
        try {
            FileInputStream fis = new FileInputStream(file);
            try {
                length = fis.available();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "getVideoSize0");
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "getVideoSize1-->" + file);
        }
        // Converts bytes to MB, so 5242880 bytes gives 5.0. A missing file leaves the result at 0.
        if (length > 0)
            length = length / 1024 / 1024;
        return length;
    }
}
