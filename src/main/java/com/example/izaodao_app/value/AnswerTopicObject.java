/*
 * Serializable group of questions under one topic: the topic text and id, shared stuff text, a
 * media file, a poly id, a sort key, a show flag, an image list and the list of question holders.
 * It has only plain getters and setters, and both lists are stored by reference.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;
import java.util.List;

public class AnswerTopicObject implements Serializable{
    private String id;
    private String mediafile;
    private String poly_id;
    private List<AnswerQuestionContenObject> q_list;
    /**
     * show is an int, so it reads 0 until set, and nothing here limits its range.
     */
    private int show;
    /**
     * sort is a string, so ordering by it without parsing compares text: "10" comes before "2".
     */
    private String sort;
    private String stuff;
    private String topic;
    private List<String> topic_img_list;

    public String getId() {
        return this.id;
    }

    public String getMediafile() {
        return this.mediafile;
    }

    public String getPoly_id() {
        return this.poly_id;
    }

    public List<AnswerQuestionContenObject> getQ_list() {
        return this.q_list;
    }

    public int getShow() {
        return this.show;
    }

    public String getSort() {
        return this.sort;
    }

    public String getStuff() {
        return this.stuff;
    }

    public String getTopic() {
        return this.topic;
    }

    public List<String> getTopic_img_list() {
        return this.topic_img_list;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediafile(String mediafile) {
        this.mediafile = mediafile;
    }

    public void setPoly_id(String poly_id) {
        this.poly_id = poly_id;
    }

    /**
     * Keeps the list as given, so the caller and this object share one list and a change through
     * either side shows in both.
     */
    public void setQ_list(List<AnswerQuestionContenObject> q_list) {
        this.q_list = q_list;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStuff(String stuff) {
        this.stuff = stuff;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTopic_img_list(List<String> topic_img_list) {
        this.topic_img_list = topic_img_list;
    }
}
