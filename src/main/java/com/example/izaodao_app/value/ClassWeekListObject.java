/*
 * Groups one entry of a weekly timetable: four text fields, a list of ClassTaskInfoObject tasks
 * and one ClassScheduleInfoObject, all reached through getters and setters. Serializing it writes
 * the nested tasks and schedule too, which works because both classes implement Serializable.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述:周课表标签列表
 */
public class ClassWeekListObject implements Serializable {
    private String d_title;
    private String riqi;
    private String time;
    private String xingqi;
    /**
     * Both references start null, so getTaskinfo and getSchedule_info return null until set.
     * setTaskinfo stores the caller's list itself and getTaskinfo hands that list back, so edits
     * made through either side show in both.
     */
    private ArrayList<ClassTaskInfoObject> taskinfo = null;
    private ClassScheduleInfoObject schedule_info = null;

    public String getD_title() {
        return d_title;
    }

    public String getRiqi() {
        return riqi;
    }

    public ClassScheduleInfoObject getSchedule_info() {
        return schedule_info;
    }

    public ArrayList<ClassTaskInfoObject> getTaskinfo() {
        return taskinfo;
    }

    public String getTime() {
        return time;
    }

    public String getXingqi() {
        return xingqi;
    }

    public void setD_title(String d_title) {
        this.d_title = d_title;
    }

    public void setRiqi(String riqi) {
        this.riqi = riqi;
    }

    public void setSchedule_info(ClassScheduleInfoObject schedule_info) {
        this.schedule_info = schedule_info;
    }

    public void setTaskinfo(ArrayList<ClassTaskInfoObject> taskinfo) {
        this.taskinfo = taskinfo;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setXingqi(String xingqi) {
        this.xingqi = xingqi;
    }
}
