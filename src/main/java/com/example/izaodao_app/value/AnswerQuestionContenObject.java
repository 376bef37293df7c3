/*
 * Serializable holder for one question inside a topic: its id, the question body, the list of
 * answer choices, a string form of the answer list, the right answer number and another answer id.
 * Setters assign directly with no checks, and the choice list is kept by reference.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;
import java.util.ArrayList;

public class AnswerQuestionContenObject implements Serializable {
    private ArrayList<AnswerChooseObject> answer;
    private String answerlist;
    private String qid;
    private AnswerQuestionObject question;
    /**
     * Held as a string, not a number, so any comparison with a choice position needs parsing
     * first.
     */
    private String rightanswer_num;
    private String s_aid;

    public ArrayList<AnswerChooseObject> getAnswer() {
        return this.answer;
    }

    public String getAnswerlist() {
        return this.answerlist;
    }

    public String getQid() {
        return this.qid;
    }

    public AnswerQuestionObject getQuestion() {
        return this.question;
    }

    public String getRightanswer_num() {
        return this.rightanswer_num;
    }

    public String getS_aid() {
        return this.s_aid;
    }

    public void setAnswer(ArrayList<AnswerChooseObject> answer) {
        this.answer = answer;
    }

    public void setAnswerlist(String answerlist) {
        this.answerlist = answerlist;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setQuestion(AnswerQuestionObject question) {
        this.question = question;
    }

    public void setRightanswer_num(String rightanswer_num) {
        this.rightanswer_num = rightanswer_num;
    }

    public void setS_aid(String s_aid) {
        this.s_aid = s_aid;
    }
}
