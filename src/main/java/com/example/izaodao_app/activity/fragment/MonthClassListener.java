/*
 * Handles the month schedule reply: the marked days are the day-of-month numbers of each date in
 * it, which are passed to the calendar before the background task stops.
 */
package com.example.izaodao_app.activity.fragment;

import com.android.volley.Response;
import com.example.izaodao_app.json.GetWeekClassCotent;
import com.example.izaodao_app.util.ILog;

/**
 * 在线课程界面课表页面
 * 接受获取整个月班级信息数据
 * ，并在课表日历上标记日期
 */
class MonthClassListener implements Response.Listener<String> {
    final OnlineClassFragment fragment;

    MonthClassListener(OnlineClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        handleMonthResponse(response);
    }

    public void handleMonthResponse(String response) {
        ILog.print("URL_ONLINE_TaskMonthInfo  onResponse:" + response);
        String[] monthDate = GetWeekClassCotent.getMonthClassCotent(response);
        if (monthDate != null) {
            // The array is rebuilt from scratch on each reply, so days from the previous month are
            // dropped.
            fragment.markedDays = new int[monthDate.length];
            for (int i = 0; i < monthDate.length; i++) {
                String dateStr = monthDate[i];
                String[] str = dateStr.split("-");
                // The third dash-separated part is parsed as an int, so a last part of "07" gives
                // 7.
                fragment.markedDays[i] = Integer.parseInt(str[2]);
            }
        } else {
            ILog.e(fragment.getFragmentName() + "--->getMonthJsonContent", "获取整个月班级信息失败");
        }
        // On a failed parse the calendar is given the previous markedDays unchanged.
        fragment.calendarView.setContentDate(fragment.markedDays);
        fragment.stopBackgroundTask();
    }
}
