/*
 * Callback through which XFNCalendarView reports a confirmed tap on a day in the current month.
 */
package com.example.izaodao_app.view;

import java.util.Date;

public interface OnDateSelectListener {
	void onDateSelected(Date date);
}
