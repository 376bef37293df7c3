/*
 * Reacts to a date picked in the calendar popup by showing that date's month, rebuilding the week
 * around it and reloading that day's schedule. The picked date always becomes tab index 1 in the
 * week, so all seven day tabs are restyled to match and the task indexes are cleared before the
 * new request. The popup is dismissed whether or not the date could be read.
 */
package com.example.izaodao_app.activity.fragment;

import android.view.View;

import com.example.izaodao_app.R;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.view.OnDateSelectListener;

import java.util.Calendar;
import java.util.Date;

class DatePickerListener implements OnDateSelectListener {
    final OnlineClassFragment fragment;

    DatePickerListener(OnlineClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(Date selectDate) {
        String strDate = Tool.dateFormatDay.format(selectDate);//格式化选中日期
        String[] date = strDate.split("-");
        // The formatted date must split into three dash-separated parts; the second part is used
        // as the month label.
        if (date.length == 3) {
            fragment.monthText.setText(date[1] + "月");
            Calendar cl = Calendar.getInstance();
            cl.setTime(selectDate);
            // Calendar.MONTH is zero-based, so the logged month is one less than the month shown
            // in the label.
            ILog.print("点击时间4::" + cl.get(Calendar.YEAR) + ">>>>" + cl.get(Calendar.MONTH) + ">>>" + cl.get(Calendar.DAY_OF_MONTH));
            fragment.refreshWeek(cl);
            // Index 1 is always the selected tab here, matching the selectedDay assigned below;
            // the loop assumes seven day views.
            for (int i = 0; i < 7; i++) {
                if (1 != i) {
                    fragment.dayLayouts[i].setVisibility(View.INVISIBLE);
                    fragment.dateTexts[i].setTextColor(fragment.primaryColor);
                    fragment.dateTexts[i].setBackgroundDrawable(null);
                } else {
                    fragment.dayLayouts[i].setVisibility(View.VISIBLE);
                    fragment.dateTexts[i].setTextColor(fragment.secondaryColor);
                    fragment.dateTexts[i].setBackgroundResource(R.drawable.day_selected_bg);
                }
            }
            // Both task indexes go back to -1 so button taps cannot act on the previous day's
            // tasks before loadDaySchedule returns.
            fragment.classTaskState = -1;
            fragment.quizTaskState = -1;
            fragment.selectedDay = 1;
            fragment.loadDaySchedule();//请求数据
        }
        fragment.calendarPopup.dismiss();
    }
}
