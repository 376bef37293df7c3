/*
 * Holds a live-class reminder start time as separate int fields, with the month from 1 to 12. Only
 * day, hour and minute have setters, so year and month stay 0 unless they are set without a
 * setter.
 */
package com.example.izaodao_app.value;

/**
 * 直播课提醒的开始时间（月份为1~12）
 */
public class AlarmObject {
	private int start_year;
	private int start_month;
	private int start_day;
	private int start_hour;
	private int start_minute;

	public int getStart_year() {
		return start_year;
	}

	public int getStart_month() {
		return start_month;
	}

	public int getStart_day() {
		return start_day;
	}

	public int getStart_hour() {
		return start_hour;
	}

	public int getStart_minute() {
		return start_minute;
	}

	public void setStart_day(int start_day) {
		this.start_day = start_day;
	}

	public void setStart_hour(int start_hour) {
		this.start_hour = start_hour;
	}

	public void setStart_minute(int start_minute) {
		this.start_minute = start_minute;
	}
}
