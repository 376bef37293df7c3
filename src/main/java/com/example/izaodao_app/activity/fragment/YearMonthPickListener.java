/*
 * Applies a month chosen in the year-month picker by updating the month label and loading that
 * month's schedule.
 */
package com.example.izaodao_app.activity.fragment;

import com.example.izaodao_app.callback.ResultCallback;
import com.example.izaodao_app.util.Tool;

class YearMonthPickListener implements ResultCallback {
    final OnlineClassFragment fragment;

    YearMonthPickListener(OnlineClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String yearMonth) {
        // The value is expected as year, dash, month; the second part becomes the label with 月
        // added and both parts go to loadMonthSchedule.
        if (Tool.isStringEnable(yearMonth) && yearMonth.contains("-")) {
            String[] temp = yearMonth.split("-");
            fragment.monthText.setText(temp[1] + "月");
            fragment.loadMonthSchedule(temp[0], temp[1]);
        } else {
            // Without a dash the raw value is shown as is, and appending "" turns a null into the
            // text "null".
            fragment.monthText.setText(yearMonth + "");
        }
    }
}
