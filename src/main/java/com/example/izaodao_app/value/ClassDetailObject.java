/*
 * Serializable record of one class's details: title, description, teacher name, arrangement, end
 * time, lesson and study progress, live state, total lessons, an end-day count and a boolean flag.
 * Every field has a plain getter and setter with no checks.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

public class ClassDetailObject implements Serializable {

    private String course_arrangement;
    /**
     * course_end_day is the only int field, so it reads 0 when never set, which cannot be told
     * apart from a real zero.
     */
    private int course_end_day;
    private String desc;
    /**
     * end_time is an unparsed string kept beside course_end_day, and nothing here keeps the two
     * consistent.
     */
    private String end_time;
    /**
     * Progress values and total_lesson are strings, so a ratio such as lesson progress over total
     * lessons needs parsing first.
     */
    private String lesson_progress;
    private String live_statue;
    /**
     * Read through isProtocols_stutes; it defaults to false until setProtocols_stutes is called.
     */
    private boolean protocols_stutes;
    private String study_progress;
    private String teache_name;
    private String title;
    private String total_lesson;

    public String getCourse_arrangement() {
        return this.course_arrangement;
    }

    public int getCourse_end_day() {
        return this.course_end_day;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getEnd_time() {
        return this.end_time;
    }

    public String getLesson_progress() {
        return this.lesson_progress;
    }

    public String getLive_statue() {
        return this.live_statue;
    }

    public String getStudy_progress() {
        return this.study_progress;
    }

    public String getTeache_name() {
        return this.teache_name;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTotal_lesson() {
        return this.total_lesson;
    }

    public boolean isProtocols_stutes() {
        return this.protocols_stutes;
    }

    public void setCourse_arrangement(String course_arrangement) {
        this.course_arrangement = course_arrangement;
    }

    public void setCourse_end_day(int course_end_day) {
        this.course_end_day = course_end_day;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setLesson_progress(String lesson_progress) {
        this.lesson_progress = lesson_progress;
    }

    public void setLive_statue(String live_statue) {
        this.live_statue = live_statue;
    }

    public void setProtocols_stutes(boolean protocols_stutes) {
        this.protocols_stutes = protocols_stutes;
    }

    public void setStudy_progress(String study_progress) {
        this.study_progress = study_progress;
    }

    public void setTeache_name(String teache_name) {
        this.teache_name = teache_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_lesson(String total_lesson) {
        this.total_lesson = total_lesson;
    }
}
