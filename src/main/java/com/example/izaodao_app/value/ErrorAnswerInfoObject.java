/*
 * Holds one entry of ErrorAnswerObject's ctb_list: two String ids, two int fields that default to
 * 0, and an ErrorAnswerTempObject in test_info, all behind plain accessors.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

/**
 * 线下错误章节标签类
 */
public class ErrorAnswerInfoObject implements Serializable {
    private String aid;
    private int q_qid;
    private int q_status;
    private String s_aid;
    /**
     * test_info is serialized along with the entry, so it must be null or Serializable for writing
     * to succeed.
     */
    private ErrorAnswerTempObject test_info;

    public String getAid() {
        return aid;
    }

    public int getQ_qid() {
        return q_qid;
    }

    public int getQ_status() {
        return q_status;
    }

    public String getS_aid() {
        return s_aid;
    }

    public ErrorAnswerTempObject getTest_info() {
        return test_info;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setQ_qid(int q_qid) {
        this.q_qid = q_qid;
    }

    public void setQ_status(int q_status) {
        this.q_status = q_status;
    }

    public void setS_aid(String s_aid) {
        this.s_aid = s_aid;
    }

    public void setTest_info(ErrorAnswerTempObject test_info) {
        this.test_info = test_info;
    }
}
