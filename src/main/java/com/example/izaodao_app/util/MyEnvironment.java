/*
 * Finds writable storage mount points and measures their size. getExterPath starts with the
 * primary external storage directory, then runs the mount command and reads its output. It adds
 * the mount point from each FAT, read-write line, but only when getmemorySize accepts that path.
 * getmemorySize reports free and total space in GB and returns null for volumes under 0.3 GB or on
 * any failure, which is how getExterPath filters them out.
 */
package com.example.izaodao_app.util;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class MyEnvironment {
    public static String TAG = "MyEnvironment";

    //SD卡的绝对路径
    public static ArrayList<String> getExterPath() {
        ArrayList<String> pathList = new ArrayList<String>();
        // 将内置SD卡的路径  加进去
        pathList.add(Environment.getExternalStorageDirectory().getPath());
        Runtime runtime = Runtime.getRuntime();
        try {
            Process process = runtime.exec("mount");
            InputStream is = process.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line = null;
            while ((line = br.readLine()) != null) {
                if (line.contains("secure"))//过滤 掉系统的文件
                    continue;
                if (line.contains("asec"))//过滤 掉系统的文件
                    continue;
                // Both checks are plain substring matches anywhere in the line, and the mount
                // point is taken as the second space-separated column. Any error ends the scan and
                // returns the paths gathered so far.
                if (line.contains("fat") && line.contains("rw")) {
                    String columns[] = line.split(" ");
                    if (columns != null && columns.length > 1) {
                        //判断内置SD卡是否可用
                        double a[] = getmemorySize(new File(columns[1]));
                        if (a != null) {
                            pathList.add(columns[1]);
                        }
                    }
                }
            }
            br.close();
            process.destroy();

        } catch (Exception c) {

            c.printStackTrace();
        }
        return pathList;
    }


    /**
     * @Description 获取SD卡的剩余空间和总空间大小
     * @returns 返回GB，总空间小于0.3GB或出错时返回null
     */
    public static double[] getmemorySize(File file) {
        double size[] = new double[2];
        try {
            double blockSize = 0;
            double blockCount = 0;
            double availCount = 0;
            //判断内存路径
            android.os.StatFs sf = new android.os.StatFs(file.getPath());
            blockSize = sf.getBlockSize();//每块的   字节数
            blockCount = sf.getBlockCount();  //总块数
            availCount = sf.getAvailableBlocks();//剩余块数
            // Sizes are computed in double, so the product cannot overflow; for example 4096-byte
            // blocks times 262144 blocks is 1073741824 bytes, which divided by 1024 three times
            // gives 1.0 GB.
            blockCount = blockSize * blockCount / 1024 / 1024 / 1024;
            availCount = blockSize * availCount / 1024 / 1024 / 1024;
            size [0] = availCount; //剩余空间
            size[1] = blockCount;//总空间
            if (size[1] < 0.3)
                return null;
        } catch (Exception e) {
            Log.e(TAG, "getmemorySize()");
            return null;
        }
        return size;

    }

}
