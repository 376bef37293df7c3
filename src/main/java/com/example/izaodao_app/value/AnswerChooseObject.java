/*
 * Serializable holder for one option of a question: an aid string and the option's answer text,
 * with plain getters and setters.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

/**
 * 题目的一个选项
 */
public class AnswerChooseObject implements Serializable {
    private String aid;
    private String answer;

    public String getAid() {
        return aid;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
