/*
 * Holds the colours, labels, cell metrics and paints that XFNCalendarView draws with. The
 * constructor sets only the colours and label arrays. The view's onMeasure writes viewWidth and
 * viewHeight, and updateLayout then derives the cell sizes from viewWidth and creates all four
 * paints. Every paint and size stays unset until the first updateLayout.
 */
package com.example.izaodao_app.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.example.izaodao_app.util.DisplayUtil;
import com.example.izaodao_app.util.ILog;

class CalendarStyle {
	/**
	 * Height of the weekday header; the day grid starts this far down.
	 */
	public float topOffset;
	public float rowHeight;
	public float cellWidth;
	public float dayTextSize;
	public float markerOffset;
	public float weekTextSize;
	public float density;
	public Paint strokePaint;
	public Paint fillPaint;
	public Paint weekPaint;
	public Paint dayPaint;
	/**
	 * Half of the smaller of rowHeight and cellWidth.
	 */
	public float cellRadius;
	final XFNCalendarView view;

	private int weekendColor;

	public int backgroundColor;
	int textColor;
	private int dimTextColor;
	int otherMonthColor;
	public int markerColor;
	public int todayColor;
	public int selectedColor;

	/**
	 * Column labels; index 0 is the Sunday column in the grid that XFNCalendarView builds.
	 */
	public String[] weekNames;
	/**
	 * Indexed by the 0-based Calendar.MONTH.
	 */
	public String[] monthNames;
	public int viewWidth;
	public int viewHeight;

	CalendarStyle(XFNCalendarView view) {
		this.view = view;
		backgroundColor = Color.parseColor("#FFFFFF");
		weekendColor = Color.parseColor("#979797");
		textColor = Color.parseColor("#333333");
		dimTextColor = Color.parseColor("#666666");
		otherMonthColor = Color.parseColor("#CCCCCC");
		markerColor = Color.parseColor("#00CCFF");
		selectedColor = Color.parseColor("#99CCFF");
		todayColor = Color.parseColor("#FFFFFF");

		weekNames = new String[] { "日曜日", "月曜日", "火曜日", "水曜日", "木曜日", "金曜日",
				"土曜日" };
		monthNames = new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9",
				"10", "11", "12" };
	}

	public void updateLayout() {
		// With viewWidth 700, each cell is 100px wide.
		float width = viewWidth / 7.0f;

		topOffset = DisplayUtil.dip2px(view.getContext(), 30);
		rowHeight = DisplayUtil.dip2px(view.getContext(), 40);

		cellWidth = width;

		markerOffset = DisplayUtil.dip2px(view.getContext(), 2); // 标记偏移量

		weekTextSize = DisplayUtil.sp2px(view.getContext(), 11); // 周内指定文字大小

		// Takes the smaller dimension so a circle fits the cell: rowHeight 120 and cellWidth 100
		// give a radius of 50.
		if (rowHeight >= cellWidth) {
			cellRadius = cellWidth / 2;
		} else {
			cellRadius = rowHeight / 2;
		}
		ILog.d("XFNCalendarView", "weekTextSize size:" + weekTextSize);

		// The paints are rebuilt on every call, so colours set on them by the view are reset to
		// these defaults.
		weekPaint = new Paint();
		weekPaint.setColor(weekendColor);
		weekPaint.setAntiAlias(true);
		weekPaint.setTextSize(weekTextSize);
		weekPaint.setTypeface(Typeface.DEFAULT);

		dayPaint = new Paint();
		dayPaint.setColor(textColor);
		dayPaint.setAntiAlias(true);
		// Kept as a field because drawDayLabel uses it to centre the text vertically.
		dayTextSize = DisplayUtil.sp2px(view.getContext(), 16);
		dayPaint.setTextSize(dayTextSize);
		dayPaint.setTypeface(Typeface.DEFAULT);

		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(todayColor);

		// drawMarker and drawSelectedMarker overwrite this colour before each use.
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(todayColor);
	}
}
