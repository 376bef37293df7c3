/*
 * Serializable container for one set of answered questions: a name, lesson and set ids, a question
 * count, the answer-card entries and the list of topics. It only stores and returns what it is
 * given, and setters keep lists by reference, so changes made through a getter are seen here.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;
import java.util.ArrayList;

public class AnswerContentObject implements Serializable{
    private ArrayList<AnswerCardObject> answercard;
    private String lesson_id;
    private String name;
    /**
     * The count is stored apart from the lists and is never checked against their sizes.
     */
    private int qcount;
    private String tid;
    private ArrayList<AnswerTopicObject> topicList;

    public ArrayList<AnswerCardObject> getAnswercard() {
        return this.answercard;
    }

    public String getLesson_id() {
        return this.lesson_id;
    }

    public String getName() {
        return this.name;
    }

    public int getQcount() {
        return this.qcount;
    }

    public String getTid() {
        return this.tid;
    }

    public ArrayList<AnswerTopicObject> getTopicList() {
        return this.topicList;
    }

    public void setAnswercard(ArrayList<AnswerCardObject> answercard) {
        this.answercard = answercard;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQcount(int qcount) {
        this.qcount = qcount;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTopicList(ArrayList<AnswerTopicObject> topicList) {
        this.topicList = topicList;
    }
}
