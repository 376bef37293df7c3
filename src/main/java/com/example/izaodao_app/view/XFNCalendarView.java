/*
 * Draws a six-row, seven-column month grid of day numbers under a row of weekday labels, and turns
 * taps and horizontal drags into month changes or a single selected date. Every onDraw rebuilds
 * dayNumbers from displayedDate through updateDayNumbers. Drawing, tapping and the neighbour-month
 * checks share one index rule, index = 7*(row-1) + (column-1), and firstDayOffset and
 * monthEndIndex mark the bounds of the current month. A touch runs ACTION_DOWN into handleTap,
 * which either pages the month or stores pendingDate, and then ACTION_UP, which either hands
 * pendingDate to the listener or pages the month after a long drag. The shared calendar field is
 * reset with setTime before each method reads it.
 */
package com.example.izaodao_app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.izaodao_app.R;
import com.example.izaodao_app.callback.ResultCallback;
import com.example.izaodao_app.util.DisplayUtil;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.Tool;

import java.util.Calendar;
import java.util.Date;

public class XFNCalendarView extends View implements View.OnTouchListener {
	private Date todayDate;
	private Date displayedDate;
	private Date firstDayDate;
	private Date lastDayDate;
	private Calendar calendar;
	/**
	 * Cells below firstDayOffset hold the last days of the previous month and cells from
	 * monthEndIndex on hold the first days of the next month, so the same number can appear twice
	 * and does not by itself identify a date.
	 */
	private int[] dayNumbers = new int[42];// 展示当前month中42天的数字

	private Date selectedStartDate;
	private Date selectedEndDate;
	/**
	 * Grid index of the last ACTION_DOWN; ACTION_UP checks it again so that a tap on a
	 * neighbour-month cell is never committed.
	 */
	private int selectedIndex;
	private CalendarStyle style;
	private ResultCallback monthChangeListener;
	private OnDateSelectListener itemClickListener;
	private Bitmap markerBitmap;
	private Bitmap selectedBitmap;
	/**
	 * Grid index of day 1, always between 1 and 7, because a month that starts on Sunday is pushed
	 * down to the second row.
	 */
	private int firstDayOffset;
	/**
	 * Index just past the month's last day: an offset of 3 and a 31-day month give 34.
	 */
	private int monthEndIndex;
	/**
	 * Date picked on ACTION_DOWN; it becomes the selection only if the finger lifts without a
	 * swipe.
	 */
	private Date pendingDate;

	/**
	 * Day-of-month numbers marked with selectedBitmap in whichever month is shown; each month
	 * change resets this to null.
	 */
	private int[] contentDates = null;

	private boolean isSwiping = false;
	private float touchStartX = 0;

	public XFNCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public XFNCalendarView(Context context) {
		super(context);
		initView();
	}

	/** 处理触摸事件 **/
	private void handleTap(float x, float y) {
		// Taps on the weekday header change nothing but still cause a redraw.
		if (y > style.topOffset) {// y 是否表示移动到日期面板上
			float width = x;// 触摸x
			float height = y - style.topOffset;
			// With cellWidth 100 and x 250 the column is 3; with rowHeight 80 and height 170 the
			// row is 3, so selectedIndex = 3 + 14 - 1 = 16.
			int column = (int) (Math.floor(width / style.cellWidth) + 1);// 列
			int row = (int) (Math.floor(height / style.rowHeight) + 1);// 行

			selectedIndex = column + (7 * (row - 1)) - 1;
			// A tap on a grey neighbour-month cell pages to that month at once and reports the new
			// year-month string, and pendingDate is left as it was.
			if (isPrevMonthDay(selectedIndex)) {

				String result = showPreviousMonth();
				if (monthChangeListener != null) {
					monthChangeListener.onResult(result);
				}
			} else if (isNextMonthDay(selectedIndex)) {
				String result = showNextMonth();
				if (monthChangeListener != null) {
					monthChangeListener.onResult(result);
				}
			} else {
				// Builds the full date inside the displayed month; it stays only a candidate until
				// ACTION_UP confirms there was no swipe.
				calendar.setTime(displayedDate);
				calendar.set(Calendar.DAY_OF_MONTH, dayNumbers[selectedIndex]);
				pendingDate = calendar.getTime();
			}
		}
		invalidate();
	}

	/**
	 * Centres markerBitmap horizontally on the cell and raises it a quarter of its height plus
	 * markerOffset above the row top; drawBitmap receives the paint whose colour has just been
	 * set.
	 */
	private void drawMarker(Canvas canvas, int day, int color) {
		int column = getColumn(day);
		int row = getRow(day);

		style.strokePaint.setColor(color);
		float left = (column - 1) * style.cellWidth;
		float top = style.topOffset + (row - 1) * style.rowHeight;

		canvas.drawBitmap(markerBitmap, left + style.cellWidth / 2
				- markerBitmap.getWidth() / 2,
				top - markerBitmap.getHeight() / 4 - style.markerOffset,
				style.strokePaint);
	}

	/**
	 * Uses the same placement rule as drawMarker, with selectedBitmap.
	 */
	private void drawSelectedMarker(Canvas canvas, int day, int color) {
		int column = getColumn(day);
		int row = getRow(day);

		float left = (column - 1) * style.cellWidth;
		float top = style.topOffset + (row - 1) * style.rowHeight;

		style.strokePaint.setColor(color);
		canvas.drawBitmap(selectedBitmap, left + style.cellWidth / 2
				- selectedBitmap.getWidth() / 2,
				top - selectedBitmap.getHeight() / 4 - style.markerOffset,
				style.strokePaint);
	}

	/**
	 * Centres the text horizontally by measuring it with dayPaint; the y given to drawText is the
	 * baseline, placed half of (rowHeight - dayTextSize) below the row top.
	 */
	private void drawDayLabel(Canvas canvas, int day, String text, int color) {
		int column = getColumn(day);
		int row = getRow(day);

		style.dayPaint.setColor(color);
		float top = style.topOffset + (row - 1) * style.rowHeight
				+ (style.rowHeight - style.dayTextSize) / 2;
		float left = (column - 1) * style.cellWidth
				+ (((style.cellWidth - style.dayPaint.measureText(text)) / 2));
		canvas.drawText(text, left, top, style.dayPaint);// 调整文字在每个item中的位置
	}

	/**
	 * Turns a 0-based grid index into a 1-based row: index 16 gives row 3, and getColumn gives
	 * column 3.
	 */
	private int getRow(int day) {
		return day / 7 + 1;
	}

	private int getColumn(int dayIndex) {
		return dayIndex % 7 + 1;
	}

	/**
	 * Fills all 42 cells for displayedDate's month and sets firstDayOffset, monthEndIndex,
	 * firstDayDate and lastDayDate, which every later index check depends on.
	 */
	private void updateDayNumbers() {
		calendar.setTime(displayedDate);
		calendar.set(Calendar.DAY_OF_MONTH, 1);// 设置当前为1号

		int weekIndex = calendar.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK is 1 for Sunday; mapping it to 8 puts a Sunday-start month at index 7, so
		// the first row always shows at least one day of the previous month.
		if (weekIndex == 1) {
			weekIndex = 8;
		}

		firstDayOffset = weekIndex - 1;
		dayNumbers[firstDayOffset] = 1;
		if (firstDayOffset > 0) {// 若1号所在index不在第一个位置
			// Day 0 makes the lenient Calendar roll back to the last day of the previous month.
			calendar.set(Calendar.DAY_OF_MONTH, 0);
			int lastMonthDay = calendar.get(Calendar.DAY_OF_MONTH);// 获取上个月最后一天
			for (int i = firstDayOffset - 1; i >= 0; i--) {
				dayNumbers[i] = lastMonthDay;// 上月需要显示的天数
				lastMonthDay--;
			}
			// The calendar now points into the previous month, so this moves it to the date of
			// cell 0.
			calendar.set(Calendar.DAY_OF_MONTH, dayNumbers[0]);
		}
		firstDayDate = calendar.getTime();// 面板上显示的第一天

		calendar.setTime(displayedDate);
		calendar.add(Calendar.MONTH, 1);// 增加一个月
		// Moving ahead one month and then setting day 0 lands on the displayed month's last day,
		// which gives its length: a 30-day month with offset 2 fills indices 2 to 31 and sets
		// monthEndIndex to 32.
		calendar.set(Calendar.DAY_OF_MONTH, 0);
		int monthDays = calendar.get(Calendar.DAY_OF_MONTH);

		for (int i = 1; i < monthDays; i++) {
			dayNumbers[firstDayOffset + i] = i + 1;// 当月的天数
		}
		monthEndIndex = firstDayOffset + monthDays;
		// monthEndIndex is at most 7 + 31 = 38, so at least four cells are always next-month days.
		for (int i = firstDayOffset + monthDays, j = 1; i < 42; i++, j++) {
			dayNumbers[i] = j;// 下月需要显示的天数
		}
		// The calendar sits on the month's last day; moving one day forward enters the next month,
		// so setting dayNumbers[41] gives the date of the final cell.
		if(monthEndIndex < dayNumbers.length){
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		calendar.set(Calendar.DAY_OF_MONTH, dayNumbers[41]);
		lastDayDate = calendar.getTime();
	}

	public Date getSelectedStartDate() {
		return selectedStartDate;
	}

	public Date getSelectedEndDate() {
		return selectedEndDate;
	}

	/**
	 * Starts with today as the today, displayed and selected date. Style sizes and paints stay
	 * unset until onLayout calls updateLayout, so drawing relies on layout having run first.
	 */
	private void initView() {
		Date today = new Date();
		todayDate = today;
		selectedStartDate = today;
		selectedEndDate = today;

		displayedDate = today;
		calendar = Calendar.getInstance();
		calendar.setTime(displayedDate);

		this.style = new CalendarStyle(this);
		style.density = this.getResources().getDisplayMetrics().density;

		// 背景
		setBackgroundColor(style.backgroundColor);
		setOnTouchListener(this);
		// Both drawables are cast to BitmapDrawable, so the cast fails unless these resources are
		// plain bitmaps.
		markerBitmap = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.img_day_pre_xxh)).getBitmap();
		selectedBitmap = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.img_has_calss_xxh)).getBitmap();
	}

	public String getYearAndmonth() {
		calendar.setTime(displayedDate);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		// Calendar.MONTH starts at 0, so index 2 picks the label "3".
		return year + "-" + style.monthNames[month];
	}

	/**
	 * Calendar.add clamps the day, so a displayed 31st lands on the last day of a shorter month.
	 * Returns the new year-month string, which callers pass to monthChangeListener.
	 */
	public String showPreviousMonth() {
		calendar.setTime(displayedDate);
		calendar.add(Calendar.MONTH, -1);
		displayedDate = calendar.getTime();
		contentDates=null;
		invalidate();
		return getYearAndmonth();
	}

	/**
	 * Same as showPreviousMonth, but moves one month ahead.
	 */
	public String showNextMonth() {
		calendar.setTime(displayedDate);
		calendar.add(Calendar.MONTH, 1);
		displayedDate = calendar.getTime();
		contentDates=null;
		invalidate();
		return getYearAndmonth();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Weekday labels use half the header height as their baseline, and each is centred in its
		// column.
		float top = style.topOffset / 2;// 左上角竖向起始位_周显示
		for (int i = 0; i < style.weekNames.length; i++) {
			float left = i * style.cellWidth
					+ ((style.cellWidth - style.weekPaint
							.measureText(style.weekNames[i])) / 2);
			canvas.drawText(style.weekNames[i], left, top, style.weekPaint);
		}

		// Rebuilt on every draw, so month changes and setTodayDate only need invalidate.
		updateDayNumbers();
		// 当前显示的月份如果是今天的月份(包括年月份)，在今天日期上加底色(区别其他日期)
		calendar.setTime(displayedDate);
		// Year and 0-based month are joined into a key; matching keys mean today falls inside the
		// displayed month.
		String displayedMonth = "" + calendar.get(Calendar.YEAR)
				+ calendar.get(Calendar.MONTH);
		calendar.setTime(todayDate);
		String todayMonth = "" + calendar.get(Calendar.YEAR)
				+ calendar.get(Calendar.MONTH);
		int todayNum = 0;
		if (displayedMonth.equals(todayMonth)) {
			// Grid index of today: day 15 with offset 3 gives 17.
			todayNum = calendar.get(Calendar.DAY_OF_MONTH) + firstDayOffset - 1;
		} else {
			todayNum = -1;
		}
		// 为每天设置背景圈和数字
		for (int i = 0; i < 42; i++) {
			int currentDay = i;
			boolean isOtherMonth = false;
			int currentColor = style.textColor;
			if (isPrevMonthDay(i)) {
				isOtherMonth = true;
				currentColor = style.otherMonthColor;
			} else if (isNextMonthDay(i)) {
				isOtherMonth = true;
				currentColor = style.otherMonthColor;
			}
			// Today's cell takes priority: it gets markerBitmap and todayColor text, and a
			// contentDates match on that same cell is not drawn.
			if (todayNum != -1 && currentDay == todayNum) {
				drawMarker(canvas, currentDay, style.todayColor);
				currentColor = style.todayColor;
			} else if (contentDates != null && !isOtherMonth) {
				for (int j = 0; j < contentDates.length; j++) {
					if (dayNumbers[currentDay] == contentDates[j])
						drawSelectedMarker(canvas, currentDay, style.todayColor);
				}

			}
			drawDayLabel(canvas, currentDay, "" + dayNumbers[currentDay],
					currentColor);
		}
		super.onDraw(canvas);
	}

	private boolean isNextMonthDay(int day) {
		return day >= monthEndIndex;
	}

	private boolean isPrevMonthDay(int day) {
		return day < firstDayOffset;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		ILog.d("XFNCalendarView", "[onLayout] changed:"
				+ (changed ? "new size" : "not change") + " left:" + left
				+ " top:" + top + " right:" + right + " bottom:" + bottom);
		// Cell sizes and paints come from the viewWidth set in onMeasure, and they are rebuilt
		// only when the bounds change.
		if (changed) {
			style.updateLayout();// 新尺寸更新
		}

		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the parent's specs: the width is the screen width minus 32dp and the height is a
		// fixed 270dp, and both are written into style for updateLayout.
		style.viewWidth = (int) (getResources().getDisplayMetrics().widthPixels - Tool
				.getPxByDp(getContext(), 32));
		style.viewHeight = DisplayUtil.dip2px(getContext(), 270);

		int widthSize = MeasureSpec.makeMeasureSpec(style.viewWidth,
				MeasureSpec.EXACTLY);
		int heightSize = MeasureSpec.makeMeasureSpec(style.viewHeight,
				MeasureSpec.EXACTLY);
		setMeasuredDimension(widthSize, heightSize);
		super.onMeasure(widthSize, heightSize);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			handleTap(event.getX(), event.getY());
			touchStartX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			// Horizontal travel of 40px or more in either direction counts as a swipe and cancels
			// the tap selection.
			if (event.getX() - touchStartX >= 40
					|| event.getX() - touchStartX <= -40) {
				isSwiping = true;
			}
			if (!isSwiping) {
				// Commits only when a listener is set and the down event hit a current-month cell;
				// the start and end dates both become that one day.
				if (pendingDate != null && itemClickListener != null
						&& !isPrevMonthDay(selectedIndex)
						&& !isNextMonthDay(selectedIndex)) {
					selectedEndDate = pendingDate;
					selectedStartDate = pendingDate;
					itemClickListener.onDateSelected(pendingDate);
					pendingDate = null;
					invalidate();
				}
			} else {
				pendingDate = null;
				// Only drags of 200px or more change the month: rightward shows the previous month
				// and leftward shows the next. Drags between 40 and 200px do nothing.
				if (event.getX() - touchStartX >= 200) {
					String result = showPreviousMonth();
					if (monthChangeListener != null) {
						monthChangeListener.onResult(result);
					}
				} else if (event.getX() - touchStartX <= -200) {
					String result = showNextMonth();
					if (monthChangeListener != null) {
						monthChangeListener.onResult(result);
					}
				}
			}
			touchStartX = 0;
			isSwiping = false;
		}
		// Every event is consumed, so this view keeps receiving the gesture through to ACTION_UP.
		return true;
	}

	public void setOnItemClickListener(OnDateSelectListener listener) {
		this.itemClickListener = listener;
	}

	/**
	 * Also jumps the view to that date's month, leaving the selected dates and contentDates as
	 * they are.
	 */
	public void setTodayDate(Date todayDate) {
		this.todayDate = todayDate;
		displayedDate = todayDate;
		invalidate();
	}

	public void setMonthChangeListener(ResultCallback monthChangeListener) {
		this.monthChangeListener = monthChangeListener;
	}

	/**
	 * The array is kept by reference and matched by day number in whatever month is displayed.
	 */
	public void setContentDate(int[] contentDate) {
		this.contentDates = contentDate;
		invalidate();
	}

}
