/*
 * Shows the current course's progress, a seven-day strip, the selected day's lesson and task
 * buttons, and a month calendar popup. onCreateView binds the views and takes the course from
 * MyDB.mMyClassObject. onActivityCreated then fills the course header and, unless MyDB.IS_TIYANKE
 * is set, builds the day strip and requests the selected day's schedule. Requests go through
 * VolleyTool under this fragment's name, and separate listener objects handle the responses.
 * weekList, dayList and selectedDay share one day index (0 = the day before the strip's base
 * date). weekList must hold an entry for that index before showSchedule, updateTaskState,
 * registerClass or showRoomDialog run.
 */
package com.example.izaodao_app.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.api.ApiUrls;
import com.example.izaodao_app.callback.ResultCallback;
import com.example.izaodao_app.dialog.ConfirmDialog;
import com.example.izaodao_app.json.GetClassRegister;
import com.example.izaodao_app.util.InitImageLoader;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.util.VolleyTool;
import com.example.izaodao_app.value.ClassObject;
import com.example.izaodao_app.value.ClassScheduleInfoObject;
import com.example.izaodao_app.value.ClassTaskInfoObject;
import com.example.izaodao_app.value.ClassWeekListObject;
import com.example.izaodao_app.view.XFNCalendarView;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineClassFragment extends BaseFragment {
	/**
	 * Taken from MyDB.mMyClassObject in onCreateView. registerScore changes its score in place, so
	 * later redraws show the new total.
	 */
	private ClassObject currentClass;
	View progressTrack;
	/**
	 * Layout params of the track view, read once in onCreateView.
	 */
	RelativeLayout.LayoutParams progressTrackParams;
	int displayWidth;
	/**
	 * Finished lessons divided by total lessons, set in refreshClassInfo; for example 3 of 12
	 * gives 0.25.
	 */
	float progressRatio;

	private LinearLayout[] dayButtons = new LinearLayout[7];// 每日按钮
	RelativeLayout[] dayLayouts = new RelativeLayout[7];// 每日布局
	private TextView[] weekdayTexts = new TextView[7];// 周几
	TextView[] dateTexts = new TextView[7];// 几号
	/**
	 * Rebuilt by refreshWeek with exactly seven entries, one per day button.
	 */
	private List<DayItem> dayList = new ArrayList<DayItem>();// 日期数据
	/**
	 * Default 1 is the strip's base date, which is today when initWeekView builds the strip.
	 */
	int selectedDay = 1;// 选中的日

	public TextView timeText, lessonNameText;
	private ImageView smallPicImage;
	public TextView monthText;
	public TextView teacherText;
	private ImageView coverImage;
	private TextView totalLessonText, finishedLessonText;
	private TextView titleText;
	PopupWindow calendarPopup;
	/**
	 * Set to null at the start of every loadMonthSchedule call, so it holds no month's data until
	 * a response sets it.
	 */
	int[] markedDays;
	XFNCalendarView calendarView;
	public TextView scoreText;

	int classTaskState = -1, quizTaskState = -1;// 上课/测验任务的上课状态:-2=已报到，-1=无任务,
												// >=0=下标号
	private ImageView classTaskIcon, quizTaskIcon, classScoreIcon,
			quizScoreIcon;
	private RelativeLayout topTaskLayout, bottomTaskLayout;
	LinearLayout tiyankeHintLayout, courseLayout;
	ProgressBar progressBar;

	private ImageView finishedIcon;
	Dialog messageDialog;// 提示弹窗
	TextView messageText;// 提示文字
	Dialog roomDialog;// 课堂信息弹窗
	TextView roomPwdText, enterButton, copyButton;
	ImageView closeButton;

	/**
	 * Indexed by Calendar.DAY_OF_WEEK - 1, so index 0 is Sunday.
	 */
	private final String[] weekdayNames = { "日曜日", "月曜日", "火曜日", "水曜日",
			"木曜日", "金曜日", "土曜日" };

	/**
	 * Indexed by the same day number as dayList and selectedDay.
	 */
	List<ClassWeekListObject> weekList;// 本周课程表列表
	private ClassFragmentClickListener clickHandler = new ClassFragmentClickListener(
			OnlineClassFragment.this);
	int primaryColor, secondaryColor;
	ImageButton calendarToggleButton;
	/**
	 * One listener serves all seven day buttons; initWeekView tags each button with its index so
	 * the click can be mapped back to a day.
	 */
	View.OnClickListener dayClickListener = new DayTabClickListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.online_class_fragment,
				container, false);
		finishedIcon = (ImageView) rootView.findViewById(R.id.finishedIcon);
		coverImage = (ImageView) rootView.findViewById(R.id.coverImage);
		titleText = (TextView) rootView.findViewById(R.id.professionTitleText);
		totalLessonText = (TextView) rootView
				.findViewById(R.id.totalLessonText);
		finishedLessonText = (TextView) rootView
				.findViewById(R.id.finishedLessonText);
		scoreText = (TextView) rootView.findViewById(R.id.scoreText);
		timeText = (TextView) rootView.findViewById(R.id.timeText);
		lessonNameText = (TextView) rootView.findViewById(R.id.lessonNameText);
		teacherText = (TextView) rootView.findViewById(R.id.teacherText);
		smallPicImage = (ImageView) rootView.findViewById(R.id.smallPic);
		progressBar = (ProgressBar) rootView.findViewById(R.id.courseProgress);
		calendarToggleButton = (ImageButton) rootView
				.findViewById(R.id.class_btn_tiyanke);

		calendarToggleButton.setOnClickListener(clickHandler);
		progressTrack = rootView.findViewById(R.id.track);
		progressTrackParams = (RelativeLayout.LayoutParams) progressTrack
				.getLayoutParams();
		rootView.findViewById(R.id.class_btn_office_hours).setOnClickListener(clickHandler);
		rootView.findViewById(R.id.class_btn_registration).setOnClickListener(
				clickHandler);
		rootView.findViewById(R.id.class_btn_problems).setOnClickListener(
				clickHandler);
		classTaskIcon = (ImageView) rootView.findViewById(R.id.classTaskIcon);
		quizTaskIcon = (ImageView) rootView.findViewById(R.id.quizTaskIcon);

		monthText = (TextView) rootView.findViewById(R.id.monthText);
		tiyankeHintLayout = (LinearLayout) rootView
				.findViewById(R.id.tiyankeHintLayout);
		courseLayout = (LinearLayout) rootView.findViewById(R.id.courseLayout);

		dayButtons[0] = (LinearLayout) rootView.findViewById(R.id.day0Button);
		dayButtons[1] = (LinearLayout) rootView.findViewById(R.id.day1Button);
		dayButtons[2] = (LinearLayout) rootView.findViewById(R.id.day2Button);
		dayButtons[3] = (LinearLayout) rootView.findViewById(R.id.day3Button);
		dayButtons[4] = (LinearLayout) rootView.findViewById(R.id.day4Button);
		dayButtons[5] = (LinearLayout) rootView.findViewById(R.id.day5Button);
		dayButtons[6] = (LinearLayout) rootView.findViewById(R.id.day6Button);

		dayLayouts[0] = (RelativeLayout) rootView.findViewById(R.id.day0Layout);
		dayLayouts[1] = (RelativeLayout) rootView.findViewById(R.id.day1Layout);
		dayLayouts[2] = (RelativeLayout) rootView.findViewById(R.id.day2Layout);
		dayLayouts[3] = (RelativeLayout) rootView.findViewById(R.id.day3Layout);
		dayLayouts[4] = (RelativeLayout) rootView.findViewById(R.id.day4Layout);
		dayLayouts[5] = (RelativeLayout) rootView.findViewById(R.id.day5Layout);
		dayLayouts[6] = (RelativeLayout) rootView.findViewById(R.id.day6Layout);

		weekdayTexts[0] = (TextView) rootView.findViewById(R.id.day0WeekText);
		weekdayTexts[1] = (TextView) rootView.findViewById(R.id.day1WeekText);
		weekdayTexts[2] = (TextView) rootView.findViewById(R.id.day2WeekText);
		weekdayTexts[3] = (TextView) rootView.findViewById(R.id.day3WeekText);
		weekdayTexts[4] = (TextView) rootView.findViewById(R.id.day4WeekText);
		weekdayTexts[5] = (TextView) rootView.findViewById(R.id.day5WeekText);
		weekdayTexts[6] = (TextView) rootView.findViewById(R.id.day6WeekText);

		dateTexts[0] = (TextView) rootView.findViewById(R.id.day0DateText);
		dateTexts[1] = (TextView) rootView.findViewById(R.id.day1DateText);
		dateTexts[2] = (TextView) rootView.findViewById(R.id.day2DateText);
		dateTexts[3] = (TextView) rootView.findViewById(R.id.day3DateText);
		dateTexts[4] = (TextView) rootView.findViewById(R.id.day4DateText);
		dateTexts[5] = (TextView) rootView.findViewById(R.id.day5DateText);
		dateTexts[6] = (TextView) rootView.findViewById(R.id.day6DateText);

		classScoreIcon = (ImageView) rootView.findViewById(R.id.classScoreIcon);
		quizScoreIcon = (ImageView) rootView.findViewById(R.id.quizScoreIcon);
		topTaskLayout = (RelativeLayout) rootView
				.findViewById(R.id.topTaskLayout);
		bottomTaskLayout = (RelativeLayout) rootView
				.findViewById(R.id.bottomTaskLayout);

		currentClass = MyDB.mMyClassObject;
		return rootView;
	}

	/**
	 * Returns a new Calendar taken from the current moment, with year, month and date copied from
	 * c and the date shifted by dayNum. Only those three fields come from c; the time of day is
	 * the current clock's. Calendar is lenient by default, so an out-of-range date rolls over,
	 * e.g. the 31st of a 31-day month plus 1 becomes the 1st of the next month.
	 */
	public static Calendar addDays(Calendar c, int dayNum) {
		Calendar c2 = Calendar.getInstance();
		c2.set(Calendar.YEAR, c.get(Calendar.YEAR));
		c2.set(Calendar.MONTH, c.get(Calendar.MONTH));
		c2.set(Calendar.DATE, c.get(Calendar.DATE) + dayNum);
		return c2;
	}

	/**
	 * Fills the lesson card from weekList[day] and then refreshes the task buttons, passing the
	 * lesson start as the earliest time the quiz may be taken. If either time is blank, it returns
	 * and leaves the previous texts.
	 */
	void showSchedule(int day) {
		ClassScheduleInfoObject info = weekList.get(day).getSchedule_info();
		if (info != null) {
			long startTimeMsec, endTimeMsec;
			SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			String start_date = info.getStart_date();
			String end_date = info.getEnd_date();

			if (!Tool.isStringEnable(start_date)
					|| !Tool.isStringEnable(end_date)) {
				return;
			}
			// The start and end values are second counts parsed as int. They are cast to long
			// before multiplying, because 1500000000 * 1000 would overflow int.
			startTimeMsec = (long) Integer.parseInt(start_date.trim()) * 1000;
			endTimeMsec = (long) Integer.parseInt(end_date.trim()) * 1000;
			String startTime = sfd.format(new Date(startTimeMsec));
			// Keeps the text after the space, so "yyyy-MM-dd 19:30" becomes "19:30".
			startTime = startTime.substring(startTime.indexOf(" ") + 1,
					startTime.length());

			String endTime = sfd.format(new Date(endTimeMsec));
			endTime = endTime.substring(endTime.indexOf(" ") + 1,
					endTime.length());
			timeText.setText(startTime + " - " + endTime);
			lessonNameText.setText("" + info.getLesson_name());
			teacherText.setText("" + info.getTeacher());
			InitImageLoader.getInstance().disPlayImage(info.getSmallPic(),
					smallPicImage);
			updateTaskState(day, startTimeMsec);
		}
	}

	/**
	 * 
	 * @param day
	 * @param earliestDelayTime
	 *            最早可以开始改做的时间(时间戳), -1 表示不检查
	 */
	void updateTaskState(int day, long earliestDelayTime) {
		// Everything is reset to greyed and -1 before scanning, so a task state from a previously
		// shown day is never carried over.
		classTaskIcon.setImageResource(R.drawable.btn_2_pre_xxh);
		quizTaskIcon.setImageResource(R.drawable.btn_1_pre_xxh);
		classTaskState = -1;
		quizTaskState = -1;
		quizScoreIcon.setVisibility(View.INVISIBLE);
		classScoreIcon.setVisibility(View.INVISIBLE);

		if (weekList.get(day).getTaskinfo() != null) {

			ArrayList<ClassTaskInfoObject> infos = weekList.get(day)
					.getTaskinfo();

			// Entries are matched on title and status. If several match the same task, the last
			// one in the list decides the icon and state.
			for (int j = 0; j < infos.size(); j++) {
				ClassTaskInfoObject object = infos.get(j);
				if (object.getTitle() != null
						&& object.getTitle().equals("上课")
						&& object.getStatus().equals("可做")) {// 上课：可做
					// 可点击
					classTaskIcon.setImageResource(R.drawable.btn_2_xxh);
					classTaskState = j;

				} else if (object.getTitle() != null
						&& object.getTitle().equals("上课")
						&& object.getStatus().equals("完成")) {// 上课：完成
					// 取消点击效果
					classTaskIcon.setImageResource(R.drawable.btn_2_pre_xxh);
					classTaskState = -2;

					String score = object.getScore();
					// The score badge appears only for a non-blank score other than "0".
					if (!Tool.isStringEnable(score) || score.equals("0")) {
						classScoreIcon.setVisibility(View.INVISIBLE);
					} else {
						classScoreIcon.setVisibility(View.VISIBLE);
					}
				} else if (object.getTitle() != null
						&& object.getTitle().equals("一课一测")
						&& object.getStatus().equals("可做")) {// 一课一测：可做
					// 可点击
					quizTaskIcon.setImageResource(R.drawable.btn_1_xxh);
					quizTaskState = j;

				} else if (object.getTitle() != null
						&& object.getTitle().equals("一课一测")
						&& object.getStatus().equals("完成")) {// 一课一测：完成
					// 取消点击
					quizTaskIcon.setImageResource(R.drawable.btn_1_pre_xxh);
					quizTaskState = -2;// 上课状态改为已上课(-2)
					String score = object.getScore();
					if (!Tool.isStringEnable(score) || score.equals("0")) {
						quizScoreIcon.setVisibility(View.INVISIBLE);
					} else {
						quizScoreIcon.setVisibility(View.VISIBLE);
					}
				}

			}
		}

		// Runs only when a quiz task was found (index or -2) and a time was passed. Both times are
		// formatted and re-parsed with dateFormatDay to compare whole days. If the lesson day is
		// later than today, the quiz is greyed and set back to -1, whatever its state was.
		if (quizTaskState != -1 && earliestDelayTime != -1) {
			try {
				if (Tool.dateFormatDay
						.parse(Tool.dateFormatDay.format(new Date(
								earliestDelayTime))).after(
								Tool.dateFormatDay.parse(Tool.dateFormatDay
										.format(new Date())))) {
					// 课程日期在今天之后, 测验不可点击
					quizTaskIcon.setImageResource(R.drawable.btn_1_pre_xxh);
					quizTaskState = -1;
				}
			} catch (ParseException e) {
				// On a parse failure, the states set by the loop stay as they are.
				e.printStackTrace();
			}
		}
	}

	/**
	 * On API 16 and newer this uses removeOnGlobalLayoutListener; older releases only have the
	 * deprecated removeGlobalOnLayoutListener, which does the same thing.
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public static void removeLayoutListener(View v,
			ViewTreeObserver.OnGlobalLayoutListener listener) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
		} else {
			v.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
		}
	}

	/** 刷新ui相关日参数 */
	void refreshWeek(Calendar timeNow) {
		// Rebuilds all seven days from scratch. Index i is timeNow + (i - 1), so index 0 is the
		// day before, index 1 is timeNow itself and index 6 is five days after.
		dayList.clear();
		for (int i = 0; i < 7; i++) {
			Calendar temp = addDays(timeNow, i - 1);
			String year = temp.get(Calendar.YEAR) + "";
			String month = "";
			// Calendar.MONTH is 0-based, so values of 9 and above (October onward) already have
			// two digits; MONTH 2 becomes "03".
			if ((temp.get(Calendar.MONTH)) >= 9) {
				month = (temp.get(Calendar.MONTH) + 1) + "";
			} else {
				month = "0" + (temp.get(Calendar.MONTH) + 1) + "";
			}

			// The month label follows index 1, the base day, not the first button.
			if (i == 1) {
				monthText.setText(month + "月");
			}

			String date = "";
			if ((temp.get(Calendar.DATE)) >= 10) {
				date = (temp.get(Calendar.DATE)) + "";
			} else {
				date = (temp.get(Calendar.DATE)) + "";
			}

			// DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the minus one.
			String weekday = weekdayNames[temp.get(Calendar.DAY_OF_WEEK) - 1];

			DayItem item = new DayItem(this, year, month, date, weekday);

			dayList.add(item);

			weekdayTexts[i].setText(weekday);
			dateTexts[i].setText(date);
		}
	}

	/**
	 * Must run before loadDaySchedule, which reads dayList.get(selectedDay).
	 */
	private void initWeekView() {
		primaryColor = getResources().getColor(R.color.personer_fragment_text);
		secondaryColor = getResources().getColor(R.color.white);
		for (int i = 0; i < 7; i++) {
			// The tag is the day index that the shared dayClickListener reads back.
			dayButtons[i].setTag(i);
			dayButtons[i].setOnClickListener(dayClickListener);
		}
		refreshWeek(Calendar.getInstance());
	}

	/**
	 * The popup and calendar view are created on the first call only. Each call after that shows
	 * or hides the same popup.
	 */
	final void toggleCalendar() {
		if (calendarPopup == null) {// 懒加载日历视图
			View calendarPopupView = getActivity().getLayoutInflater().inflate(
					R.layout.popup_window_mycourse_calendar, null);
			calendarPopup = new PopupWindow(calendarPopupView,
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			calendarPopup.setOutsideTouchable(false);
			calendarPopup.setOnDismissListener(new PopupDismissListener(this));

			calendarView = (XFNCalendarView) calendarPopupView
					.findViewById(R.id.calendar);
			calendarView.setMonthChangeListener(monthChangeListener);
			calendarView.setOnItemClickListener(new DatePickerListener(this));
		}

		if (calendarPopup.isShowing()) {
			calendarPopup.dismiss();
		} else {
			calendarToggleButton.setImageResource(R.drawable.calendar_pre);
			calendarPopup.showAsDropDown(monthText);
			// The calendar reports its shown month as "year-month". The two parts go straight into
			// the month request each time the popup opens.
			String[] yearAndmonth = calendarView.getYearAndmonth().split("-");
			loadMonthSchedule(yearAndmonth[0], yearAndmonth[1]);
		}
	}

	/**
	 * 获取报到所得学分并更新当前课程学分
	 * @param response 报到请求的返回数据
	 * @return 服务器返回的学分
	 */
	public String registerScore(String response) {
		String result = GetClassRegister.getClassRegisterScore(response);
		// 获取并更新当前课程学分
		int nowScore = currentClass.getScore_num();
		int extraScore = Tool.isInteger(result) ? Integer.parseInt(result
				.trim()) : 0;
		scoreText.setText("目前学分：" + (extraScore + nowScore));
		currentClass.setScore_num(extraScore + nowScore);
		return result;
	}

	/**
	 * session is a state from updateTaskState. A value of 0 or more is the index of the "上课" task
	 * and sends a report for that task's lesson_id. A value of -2 means already reported. Any
	 * other value is treated as a missed deadline.
	 */
	public void registerClass(final int day, final int session) {
		final ConfirmDialog confirmDialog = ConfirmDialog
				.create(getActivity());
		if (session >= 0) {// 上课可填报到
			startBackgroundTask();

			Map<String, String> map = new HashMap<String, String>();
			map.put("classid", currentClass.getCoursesId());
			map.put("lesson_id", weekList.get(day).getTaskinfo().get(session)
					.getLesson_id());
			map.put("uid", MyDB.publicUid);
			VolleyTool.getInstance(getActivity()).connectToNetWorkUseString(
					getFragmentName(), ApiUrls.classReportUrl, map,
					new ClassReportListener(OnlineClassFragment.this, day,
							session), new OnlineClassReportErrorListener(this));
		} else {
			if (classTaskState == -2) { // 已报到
				// Re-evaluates the buttons for the selected day with the date check turned off
				// (-1) before telling the user.
				updateTaskState(selectedDay, -1);
				confirmDialog.setMessage("你已经报到，不能重复报到");
				confirmDialog.setPositiveButton("确定", null);
				confirmDialog.show();
			} else {// 超时
				confirmDialog.setMessage("你已经错过了报到时间，只能到网页版补签");
				confirmDialog.setPositiveButton("确定", null);
				confirmDialog.show();
			}
		}
	}

	/**
	 * Requests the marked days for one month of this course. The response goes to
	 * MonthClassListener, and errors go to OnlineClassMonthErrorListener.
	 */
	public void loadMonthSchedule(String year, String month) {
		startBackgroundTask();
		markedDays = null;
		Map<String, String> map = new HashMap<String, String>();
		map.put("classID", currentClass.getCoursesId());
		map.put("UID", MyDB.publicUid);
		map.put("year", year);
		map.put("month", month);
		VolleyTool.getInstance(getActivity()).connectToNetWorkUseString(
				getFragmentName(), ApiUrls.taskMonthInfoUrl, map,
				new MonthClassListener(this),
				new OnlineClassMonthErrorListener(this));
	}

	/**
	 * 显示提示弹窗
	 * 
	 * @param message
	 *            提示内容, 含有时间单位(分/时/天)时显示计时提示
	 */
	public void showMessageDialog(String message) {
		messageDialog = new Dialog(getActivity(), R.style.dialog);
		messageDialog.setContentView(R.layout.dialog_myclass_register);
		messageDialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		Window window = messageDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.mystyle);
		messageText = (TextView) messageDialog.findViewById(R.id.messageText);
		messageText.setText(message);
		TextView timingText = (TextView) messageDialog
				.findViewById(R.id.timingHintText);
		// The timing hint shows whenever the message contains any of 分, 时 or 天 anywhere; for
		// example "30分钟后" shows it.
		if (message.contains("分") || message.contains("时")
				|| message.contains("天")) {
			timingText.setVisibility(View.VISIBLE);
		} else {
			timingText.setVisibility(View.GONE);
		}
		messageDialog.show();
	}

	/**
	 * Redraws the course header: the next lesson, title, score, lesson counts, progress bar and
	 * cover. Text built with + "" shows "null" for a missing value instead of failing.
	 */
	public void refreshClassInfo() {
		if (currentClass.getNext_lesson() != null) {
			timeText.setText(currentClass.getNext_lesson().getTime_area() + "");
			lessonNameText.setText(currentClass.getNext_lesson()
					.getLesson_name() + "");
			teacherText.setText(currentClass.getNext_lesson().getName() + "");

		}
		if (currentClass != null) {
			titleText.setText(currentClass.getTitle());
			scoreText.setText("目前学分：" + currentClass.getScore_num());

			totalLessonText.setText(currentClass.getTotalLesson() + "");
			finishedLessonText.setText(currentClass.getEnd_num() + "");

			// The finished image is chosen by comparing the count strings, so "12" and "12" match
			// exactly.
			if (currentClass.getTotalLesson().equals(
					currentClass.getEnd_num())) {
				finishedIcon.setImageResource(R.drawable.progress_bar_img_finsh_xxh);
			}
			// 进度条动画
			int totalLessonNum = Integer.parseInt(currentClass.getTotalLesson());
			int finishedLessonNum = Integer.parseInt(currentClass.getEnd_num());
			progressBar.setMax(totalLessonNum);
			progressBar.setProgress(finishedLessonNum);
			progressRatio = finishedLessonNum * 1.0f / totalLessonNum;
			// A new layout listener is registered on every call, and it fires once the progress
			// bar has been laid out.
			progressBar.getViewTreeObserver().addOnGlobalLayoutListener(
					new OnlineClassLayoutListener(this));
		}

		if (currentClass != null) {
			InitImageLoader.getInstance().disPlayImage(currentClass.getImg(),
					coverImage); // 初始化图片
		}
	}

	/**
	 * Sends the course, the user and the selected day's full date. WeekClassListener handles the
	 * result.
	 */
	public void loadDaySchedule() {// 显示选中日的课程
		startBackgroundTask();
		Map<String, String> map = new HashMap<String, String>();
		map.put("classID", currentClass.getCoursesId());
		map.put("UID", MyDB.publicUid);

		// Needs dayList filled by refreshWeek; before initWeekView it is empty and get throws.
		map.put("date", dayList.get(selectedDay).getFullDate());

		VolleyTool.getInstance(getActivity()).connectToNetWorkUseString(
				getFragmentName(), ApiUrls.loadWeekDayUrl, map,
				new WeekClassListener(OnlineClassFragment.this),
				new OnlineClassWeekErrorListener(this));
	}

	/**
	 * Builds the classroom info dialog for the selected day. It is shown only when that day has
	 * schedule info; otherwise it is built but never shown.
	 */
	public void showRoomDialog() {
		roomDialog = new Dialog(getActivity(), R.style.dialog);
		roomDialog.setContentView(R.layout.dialog_myclass_detailes);
		Window window = roomDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.mystyle);

		roomDialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);

		// This local timeText hides the field of the same name, so the lesson card's time label is
		// left untouched.
		TextView timeText = (TextView) roomDialog.findViewById(R.id.roomTimeText);
		TextView channelText = (TextView) roomDialog.findViewById(R.id.channel);
		TextView roomNameText = (TextView) roomDialog
				.findViewById(R.id.roomName);
		// The password text and the three buttons are kept in fields and share clickHandler with
		// the fragment's other buttons.
		roomPwdText = (TextView) roomDialog.findViewById(R.id.roomPwd);
		enterButton = (TextView) roomDialog.findViewById(R.id.class_btn_yy);
		copyButton = (TextView) roomDialog.findViewById(R.id.class_btn_copy_psk);
		closeButton = (ImageView) roomDialog.findViewById(R.id.class_btn_cancel_dialog);
		if (weekList.get(selectedDay).getSchedule_info() != null) {
			long startTimeMsec;

			String start_date = weekList.get(selectedDay).getSchedule_info()
					.getStart_date();
			// The start time is shown only when start_date is an integer string; otherwise the
			// layout's default text stays.
			if (Tool.isInteger(start_date)) {
				SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				startTimeMsec = (long) Integer.parseInt(start_date.trim()) * 1000;
				String startTime = sfd.format(new Date(startTimeMsec));
				startTime = startTime.substring(startTime.indexOf(" ") + 1,
						startTime.length());
				timeText.setText(startTime);
			}
			channelText.setText(weekList.get(selectedDay).getSchedule_info()
					.getYY_Channel());
			roomNameText
					.setText(weekList.get(selectedDay).getSchedule_info().getRoom_name());
			roomPwdText.setText(weekList.get(selectedDay).getSchedule_info().getRoom_pwd());

			enterButton.setOnClickListener(clickHandler);
			copyButton.setOnClickListener(clickHandler);
			closeButton.setOnClickListener(clickHandler);
			roomDialog.show();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With no current course nothing is filled. In the tiyanke case the task layouts are
		// hidden and the hint is shown, and no week view or schedule request is made.
		if (currentClass != null) {
			refreshClassInfo();
			if (!MyDB.IS_TIYANKE) {
				initWeekView();
				loadDaySchedule();
			} else {
				topTaskLayout.setVisibility(View.GONE);
				bottomTaskLayout.setVisibility(View.GONE);
				tiyankeHintLayout.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getFragmentName());
		// Cancels every request sent under this fragment's name, so their listeners are not called
		// after the fragment is paused.
		VolleyTool.getInstance(getActivity()).cancelAll(getFragmentName());
		if (calendarPopup != null && calendarPopup.isShowing()) {
			calendarPopup.dismiss();// 隐藏日历
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getFragmentName());
	}

	/**
	 * Created when the fragment is constructed, before any view exists; toggleCalendar hands it to
	 * the calendar view.
	 */
	private ResultCallback monthChangeListener = new YearMonthPickListener(this);
}
