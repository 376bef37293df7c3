/*
 * Carries the same six text fields and DownStatus as ExperienceObjectTypeA, plus a group number
 * and group name, through accessors named after each field. The two classes are unrelated types,
 * so an instance of one cannot be used where the other is expected.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

public class ExperienceObjectTypeB implements Serializable {

    /**
     * group is an int that defaults to 0. Like the other fields without modifiers, it can be
     * written by any class in this package.
     */
    int group;
    String group_name;
    String lesson_id;
    String status;
    String title;
    String url;
    String video_type;
    String view;

    /**
     * Public, default 0, and also set through setDownStatus; both paths change the same value.
     */
    public int DownStatus;

    public int getDownStatus() {

        return DownStatus;
    }

    public int getgroup() {
        return group;
    }

    public String getgroup_name() {
        return group_name;
    }

    public String getlesson_id() {
        return lesson_id;
    }

    public String getstatus() {
        return status;
    }

    public String gettitle() {
        return title;
    }

    public String geturl() {
        return url;
    }

    public String getvideo_type() {
        return video_type;
    }

    public String getview() {
        return view;
    }

    public void setDownStatus(int downStatus) {
        DownStatus = downStatus;
    }

    public void setgroup(int group) {
        this.group = group;
    }

    public void setgroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setlesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setstatus(String status) {
        this.status = status;
    }

    public void settitle(String title) {
        this.title = title;
    }

    public void seturl(String url) {
        this.url = url;
    }

    public void setvideo_type(String video_type) {
        this.video_type = video_type;
    }

    public void setview(String view) {
        this.view = view;
    }
}
