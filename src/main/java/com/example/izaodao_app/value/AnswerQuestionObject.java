/*
 * Serializable record of one question's full data: its text, analysis and right answer, its
 * category, type, level, source and year, topic and parent ids, an image list, and update time and
 * user. Every field has a plain getter and setter with no checks, so a field stays null, or zero
 * for the number, until it is set. Almost every value, counts and ids included, is a string, so
 * callers must parse wherever a number is needed.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;
import java.util.List;

public class AnswerQuestionObject implements Serializable{
    private String analysis;
    private String cat;
    private String character50;
    /**
     * countNum, like rightNum below, is a string even though it names a count, so arithmetic on it
     * needs parsing first.
     */
    private String countNum;
    private String gammarkey;
    private String id;
    /**
     * Null until setImg_list is called, and then it is the caller's own list, not a copy.
     */
    private List<String> img_list;
    private String level;
    private String mainpoint;
    /**
     * number is the only int field, so it reads 0 when never set, which cannot be told apart from
     * a real zero.
     */
    private int number;
    /**
     * orderNum is a string, so sorting by it without parsing compares text: "10" comes before "9".
     */
    private String orderNum;
    private String qcat;
    private String qtype;
    private String question;
    private String relate_words;
    private String rightNum;
    private String rightanswer;
    private String second_id;
    private String source;
    private String stuff;
    private String third_id;
    private String topic_id;
    private String type;
    /**
     * updatetime is kept as a raw string and no date parsing happens here.
     */
    private String updatetime;
    private String updateuser;
    private String year;

    public String getAnalysis() {
        return this.analysis;
    }

    public String getCat() {
        return this.cat;
    }

    public String getCharacter50() {
        return this.character50;
    }

    public String getCountNum() {
        return this.countNum;
    }

    public String getGammarkey() {
        return this.gammarkey;
    }

    public String getId() {
        return this.id;
    }

    public List<String> getImg_list() {
        return this.img_list;
    }

    public String getLevel() {
        return this.level;
    }

    public String getMainpoint() {
        return this.mainpoint;
    }

    public int getNumber() {
        return this.number;
    }

    public String getOrderNum() {
        return this.orderNum;
    }

    public String getQcat() {
        return this.qcat;
    }

    public String getQtype() {
        return this.qtype;
    }

    public String getQuestion() {
        return this.question;
    }

    public String getRelate_words() {
        return this.relate_words;
    }

    public String getRightNum() {
        return this.rightNum;
    }

    public String getRightanswer() {
        return this.rightanswer;
    }

    public String getSecond_id() {
        return this.second_id;
    }

    public String getSource() {
        return this.source;
    }

    public String getStuff() {
        return this.stuff;
    }

    public String getThird_id() {
        return this.third_id;
    }

    public String getTopic_id() {
        return this.topic_id;
    }

    public String getType() {
        return this.type;
    }

    public String getUpdatetime() {
        return this.updatetime;
    }

    public String getUpdateuser() {
        return this.updateuser;
    }

    public String getYear() {
        return this.year;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public void setCharacter50(String character50) {
        this.character50 = character50;
    }

    public void setCountNum(String countNum) {
        this.countNum = countNum;
    }

    public void setGammarkey(String gammarkey) {
        this.gammarkey = gammarkey;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show through
     * getImg_list.
     */
    public void setImg_list(List<String> img_list) {
        this.img_list = img_list;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMainpoint(String mainpoint) {
        this.mainpoint = mainpoint;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setQcat(String qcat) {
        this.qcat = qcat;
    }

    public void setQtype(String qtype) {
        this.qtype = qtype;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setRelate_words(String relate_words) {
        this.relate_words = relate_words;
    }

    public void setRightNum(String rightNum) {
        this.rightNum = rightNum;
    }

    public void setRightanswer(String rightanswer) {
        this.rightanswer = rightanswer;
    }

    public void setSecond_id(String second_id) {
        this.second_id = second_id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStuff(String stuff) {
        this.stuff = stuff;
    }

    public void setThird_id(String third_id) {
        this.third_id = third_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUpdateuser(String updateuser) {
        this.updateuser = updateuser;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
