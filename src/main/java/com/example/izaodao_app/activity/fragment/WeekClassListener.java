/*
 * Handles the week schedule reply by replacing the fragment's weekList. Every day except the
 * selected one gets the "has class" background or none, and the selected day then shows either its
 * course area or the empty-state hint. The background task is stopped on every path.
 */
package com.example.izaodao_app.activity.fragment;

import android.view.View;

import com.android.volley.Response;
import com.example.izaodao_app.R;
import com.example.izaodao_app.json.GetWeekClassCotent;
import com.example.izaodao_app.util.ILog;

class WeekClassListener implements Response.Listener<String> {
    final OnlineClassFragment fragment;

    WeekClassListener(OnlineClassFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResponse(String response) {
        ILog.print("URL_ONLINE_LoadWeek_day  onResponse:" + response);
        fragment.weekList = GetWeekClassCotent.getWeekClassCotent(response);
        if (fragment.weekList != null) {
            for (int i = 0; i < fragment.weekList.size(); i++) {
                // The selected day keeps its highlight; the other days are marked only when they
                // have a schedule.
                if (fragment.weekList.get(i).getSchedule_info() != null && i < 7 && i != fragment.selectedDay) {
                    fragment.dateTexts[i].setBackgroundResource(R.drawable.day_bg);
                } else if (i != fragment.selectedDay) {
                    fragment.dateTexts[i].setBackgroundDrawable(null);
                }
            }
            //检查选中日期是否有课程安排
            if (fragment.selectedDay < fragment.weekList.size() && fragment.weekList.get(fragment.selectedDay).getSchedule_info() != null) {
                fragment.courseLayout.setVisibility(View.VISIBLE);
                fragment.tiyankeHintLayout.setVisibility(View.GONE);
                fragment.showSchedule(fragment.selectedDay);//刷新课程专区
            } else {
                fragment.tiyankeHintLayout.setVisibility(View.VISIBLE);
                fragment.courseLayout.setVisibility(View.INVISIBLE);
                if (fragment.selectedDay < fragment.weekList.size()) {
                    // Task state is cleared only when the selected day lies inside the returned
                    // list.
                    fragment.updateTaskState(fragment.selectedDay, -1);//清除前一日的任务状态
                }
            }
        } else {
            ILog.makeText("没有获取数据！！！");
        }
        fragment.stopBackgroundTask();
    }

}
