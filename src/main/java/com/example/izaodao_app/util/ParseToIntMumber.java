/*
 * Parses an integer prefix, checks and subtracts yyyy-MM-dd dates, computes a percentage and
 * zero-pads a number. The parsing and arithmetic helpers log failures and return a default such as
 * 0 or -1 instead of throwing.
 */
package com.example.izaodao_app.util;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 获取整型数字
 */
public class ParseToIntMumber {
    public static final String TAG = "getIntMumber";

    /**
     * 把String类型转成Int类型
     */
    public static int StringTogetInt(String str) {
        int number = 0;
        try {
            // Only the part before the first dot is parsed, so 12.7 gives 12 and -3.5 gives -3.
            // Null or non-numeric text lands in the catch and returns 0.
            int a = str.indexOf(".");
            if (a != -1) {
                number = Integer.valueOf(str.substring(0, a));
            } else {
                number = Integer.valueOf(str);
            }
        } catch (Exception e) {
            Log.e(TAG, "getIntMumber" + "--->StringTogetInt");
        }
        return number;
    }

    /**
     * 判断第一个长度是否为10 (防止时间格式错误)
     *
     * @return 0 -->正确 1 -->第一个错误  2 -->第二个错误
     */
    public static int decideOne(String dateOne, String dateTwo) {
        int length = 0;
        if (dateOne.length() != 10) {
            return 1;
        } else {
            if (dateTwo.length() != 10) {
                return 2;
            }
        }
        return length;
    }

    /**
     * 取得两个yyyy-MM-dd格式日期的时间差
     *
     * @return 返回相差天数 -1 则为录入失败
     */
    @SuppressLint("SimpleDateFormat")
    public static long getDaySum(String dated1, String dated2) {
        // 判断是否存在异常
        long day = -1;
        try {
            SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = myFormatter.parse(dated2);//后入得
            Date date = myFormatter.parse(dated1);//前入得
            long difference = (date1.getTime() - date.getTime());
            // Takes the second date minus the first in milliseconds, divides by 86400000 and
            // truncates. So 172800000 ms gives 2, and a second date earlier than the first gives a
            // negative count.
            day = difference / (1000 * 60 * 60 * 24);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "getDaySum");
        }
        return day;
    }

    /**
     * 取得百分比值
     */
    public static int getProgressValue(long allSize, long part) {
        int value = 0;
        // -1 marks an unknown total and a zero part means no progress; both return 0, and a zero
        // total lands in the catch. Example: part 50 of total 200 gives 5000 / 200 = 25.
        if (allSize != -1 && part != 0) {
            try {
                value = (int) (part * 100 / allSize);
            } catch (Exception e) {
                Log.e(TAG, "getProgressValue");
            }
        }
        return value;
    }

    /**
     * 当数字大于等于10时直接返回，小于10返回 0+“”
     */
    public static String setNumber(int n) {
        // Adds one leading zero to any n below 10, so 7 becomes 07.
        if (n < 10) {
            return 0 + "" + String.valueOf(n);
        } else {
            return String.valueOf(n);
        }
    }
}
