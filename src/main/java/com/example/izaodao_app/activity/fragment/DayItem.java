/*
 * Holds one schedule day's year, month, date and weekday strings together with the
 * OnlineClassFragment that owns it.
 */
package com.example.izaodao_app.activity.fragment;

/**
 * 课程表上的一天(年、月、日、星期)
 */
class DayItem {
	final OnlineClassFragment fragment;
	final String year;
	final String month;
	final String date;
	final String weekday;

	DayItem(OnlineClassFragment fragment, String year, String month,
			String date, String weekday) {
		this.fragment = fragment;
		this.year = year;
		this.month = month;
		this.date = date;
		this.weekday = weekday;
	}

	/** 完整日期, 如 2015-03-5 */
	String getFullDate() {
		// The parts are joined with hyphens exactly as stored, without padding: "2015", "03" and
		// "5" give "2015-03-5".
		return year + "-" + month + "-" + date;
	}
}
