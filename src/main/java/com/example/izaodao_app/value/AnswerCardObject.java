/*
 * Serializable record of one entry on an answer card, pairing an index and a question id with a
 * status code and two answer ids. It has only plain getters and setters with no checks, so string
 * fields stay null and int fields stay zero until they are set.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

public class AnswerCardObject implements Serializable {
    private String aid;
    private int index;
    private String q_qid;
    private int q_status;
    private String s_aid;

    public String getAid() {
        return this.aid;
    }

    public int getIndex() {
        return this.index;
    }

    public String getQ_qid() {
        return this.q_qid;
    }

    public int getQ_status() {
        return this.q_status;
    }

    public String getS_aid() {
        return this.s_aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setQ_qid(String q_qid) {
        this.q_qid = q_qid;
    }

    public void setQ_status(int q_status) {
        this.q_status = q_status;
    }

    public void setS_aid(String s_aid) {
        this.s_aid = s_aid;
    }
}
