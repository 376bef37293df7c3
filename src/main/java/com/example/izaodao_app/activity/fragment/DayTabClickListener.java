/*
 * Switches the selected day when a day tab is tapped. The old day is restyled and the new one
 * highlighted; the course area is shown when the new day has a schedule and the empty-state hint
 * when it does not. Nothing happens until the week data has loaded or when the current day is
 * tapped again.
 */
package com.example.izaodao_app.activity.fragment;

import android.view.View;

import com.example.izaodao_app.R;

class DayTabClickListener implements View.OnClickListener {
    final OnlineClassFragment fragment;

    DayTabClickListener(OnlineClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int dayClicked = -1;
        if (fragment.weekList != null) {
            // Each day tab's tag must be an Integer index from 0 to 6.
            dayClicked = (Integer) v.getTag();
            if (dayClicked != fragment.selectedDay) {
                fragment.classTaskState = -1;
                fragment.quizTaskState = -1;
                for (int i = 0; i < 7; i++) {
                    // selectedDay still holds the old day inside this loop; it changes only after
                    // the loop, so the old tab can be found and restored.
                    if (fragment.selectedDay == i) {
                        //restore the previously selected day
                        fragment.dayLayouts[i].setVisibility(View.INVISIBLE);
                        fragment.dateTexts[i].setTextColor(fragment.primaryColor);
                        fragment.dateTexts[i].setBackgroundDrawable(null);
                        // The old day gets the plain "has class" background back only when the
                        // week data has a schedule for it.
                        if (i < fragment.weekList.size() && fragment.weekList.get(i).getSchedule_info() != null) {
                            fragment.dateTexts[i].setBackgroundResource(R.drawable.day_bg);
                        }
                    } else if (dayClicked == i) {
                        fragment.dayLayouts[i].setVisibility(View.VISIBLE);
                        fragment.dateTexts[i].setTextColor(fragment.secondaryColor);
                        fragment.dateTexts[i].setBackgroundResource(R.drawable.day_selected_bg);
                        if (i < fragment.weekList.size() && fragment.weekList.get(i).getSchedule_info() != null) {
                            //有课时隐藏缺省提示，显示课程专区
                            fragment.tiyankeHintLayout.setVisibility(View.GONE);
                            fragment.courseLayout.setVisibility(View.VISIBLE);
                            fragment.showSchedule(i);//刷新课程专区
                        } else {
                            //无课时显示缺省提示
                            fragment.courseLayout.setVisibility(View.INVISIBLE);
                            fragment.tiyankeHintLayout.setVisibility(View.VISIBLE);
                            // Days past the end of weekList have no task data, so task state is
                            // cleared only for days inside the list.
                            if (i < fragment.weekList.size()) {
                                fragment.updateTaskState(i, -1);//清除前一日的任务状态
                            }
                        }
                    }
                }
                fragment.selectedDay = dayClicked;
            }
        }
    }
}
