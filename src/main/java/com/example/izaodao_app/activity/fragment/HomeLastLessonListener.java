/*
 * Parses the latest-lesson response into the fragment's alarm list and calls setAlarmIfEnabled
 * when at least one entry came back.
 */
package com.example.izaodao_app.activity.fragment;

import com.android.volley.Response;
import com.example.izaodao_app.json.GetAlarmContent;
import com.example.izaodao_app.util.ILog;

/**
 * HomeFragment最近一节课数据响应监听
 */
class HomeLastLessonListener implements Response.Listener<String> {
    final HomeFragment fragment;

    HomeLastLessonListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        ILog.print("URL_HOME_LastLesson  onResponse:" + response);
        // The field is overwritten even when parsing yields null or an empty list.
        fragment.alarmList = GetAlarmContent.getAlarmJson(response);
        if (fragment.alarmList != null && fragment.alarmList.size() != 0) {
            fragment.setAlarmIfEnabled();
        }
    }
}
