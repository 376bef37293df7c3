/*
 * Holds one message as eight String fields, each with a getter and setter that store and return
 * the value unchanged. The fields have no access modifier, so classes in this package can bypass
 * the accessors.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

/**
 * 文件描述: 发出给app的信息
 */

public class MessageObject implements Serializable {

    String id;
    String activityUrl;
    String content;
    /**
     * mabstract is read and written only through getmabstract and setmabstract; nothing derives it
     * from content.
     */
    String mabstract;
    String pictureUrl;
    String status;
    String time;
    String title;

    public String getId() {
        return id;
    }

    public String getactivityUrl() {
        return activityUrl;
    }

    public String getcontent() {
        return content;
    }

    public String getmabstract() {
        return mabstract;
    }

    public String getpictureUrl() {
        return pictureUrl;
    }

    public String getstatus() {
        return status;
    }

    public String gettime() {
        return time;
    }

    public String gettitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * These setters take a parameter named s and assign it directly, so null or empty input is
     * stored as given.
     */
    public void setactivityUrl(String s) {
        this.activityUrl = s;
    }

    public void setcontent(String s) {
        this.content = s;
    }

    public void setmabstract(String s) {
        this.mabstract = s;
    }

    public void setpictureUrl(String s) {
        this.pictureUrl = s;
    }

    public void setstatus(String s) {
        this.status = s;
    }

    public void settime(String s) {
        this.time = s;
    }

    public void settitle(String s) {
        this.title = s;
    }
}
