/*
 * Formats the current device time in the default time zone, for example "2015-03-05 14:07".
 */
package com.example.izaodao_app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 系统时间
 */
public class CalendarTime {

	// 当前时间，格式 yyyy-MM-dd HH:mm
	public static String getSystemTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}
}
