/*
 * Carries one class-and-lesson summary with two int counters and a single ErrorAnswerTempObject in
 * ctb_list, each through plain accessors. Its fields match ErrorAnswerObject, except that there
 * ctb_list is a list of ErrorAnswerInfoObject; nothing converts between the two types.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

/**
 * 线下答案详情标签类
 */
public class ErrorAnswerDetailObject implements Serializable {
    private String class_id;
    private String class_name;
    private String lesson_id;
    private String lesson_name;
    /**
     * q_num and w_num default to 0 and accept any int, so an unset count and a real zero look the
     * same.
     */
    private int q_num;
    private int w_num;
    private String test;
    /**
     * Serializing this object also serializes ctb_list, so writing succeeds only if that value is
     * null or Serializable; otherwise NotSerializableException is thrown.
     */
    private ErrorAnswerTempObject ctb_list;

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public ErrorAnswerTempObject getCtb_list() {
        return ctb_list;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public int getQ_num() {
        return q_num;
    }

    public String getTest() {
        return test;
    }

    public int getW_num() {
        return w_num;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setCtb_list(ErrorAnswerTempObject ctb_list) {
        this.ctb_list = ctb_list;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    public void setQ_num(int q_num) {
        this.q_num = q_num;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public void setW_num(int w_num) {
        this.w_num = w_num;
    }
}
