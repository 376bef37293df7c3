/*
 * Holds one class schedule record as a mutable set of String fields, each reached through its own
 * getter and setter with no checks, conversion or defaults, so every value stays null until its
 * setter runs. Ids, dates, scores, hours and live-room details are all kept as text, and turning
 * them into other types is left to whoever reads them. ClassWeekListObject holds one instance in
 * its schedule_info field, and Serializable lets this record be written out along with that list
 * object.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

/**
 * 描述:课表大纲内容标签类
 */
public class ClassScheduleInfoObject implements Serializable {
    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class's members.
     * Adding, removing or retyping a field or method here changes that value, and objects written
     * before the change then fail to deserialize with InvalidClassException. No field is
     * transient, so every one of them is written.
     */
    private String alias;//项目别名
    private String buyAddr;//购买地址
    /**
     * cat and category are separate fields, and setting one never updates the other, so code that
     * reads one must agree with whatever filled it.
     */
    private String cat;//项目类型
    private String category;
    private String cell_name;
    private String comcount;
    private String come;
    /**
     * course_cell_id and course_id share names with fields of ClassTaskInfoObject, but nothing
     * here links the two objects; relating a task to a schedule means comparing these strings in
     * the caller.
     */
    private String course_cell_id;
    private String course_id;
    private String course_modle;
    private String demoClassSrc;
    private String des;
    private String desPic;
    private String description;
    private String display;
    /**
     * end_date, over_time and the start fields are plain text with no enforced format, so
     * String.compareTo orders them by characters rather than by time: "9" sorts after "10".
     */
    private String end_date;
    private String exam_paper_id;
    private String id;
    private String img_tag;//项目简介一级标题
    private String img_title;//项目简介二级标题
    private String lesson_id;
    private String lesson_name;
    private String lesson_poster;
    private String level;
    private String material;
    private String name;
    private String outline_text;//大纲内容
    private String outline_title;//大纲标题
    private String over_time;//截止日期
    private String poster;

    /**
     * room_name, room_pwd and room_url are stored independently; nothing checks that they describe
     * the same room or that any of them is non-empty.
     */
    private String room_name;//房间名字
    private String room_pwd;//进入直播房间所需密码
    private String room_url;//房间地址
    /**
     * sa, start_date and start_time are set separately and may disagree; this class never derives
     * one from another.
     */
    private String sa;//直播房间开课时间
    /**
     * score is text, so a caller converting it with Double.parseDouble must handle
     * NullPointerException when it was never set and NumberFormatException for empty or
     * non-numeric text. The same holds for comcount and total_hours.
     */
    private String score;//课程综合评分
    private String smallPic;//图片地址
    private String start_date;//课程开课时间
    private String tag;//项目分类标签
    private String start_time;//开课时间
    private String target_text;//项目目标
    private String teacher;//授课老师
    private String tec_material;
    private String test;
    private String title;
    private String total_hours;
    private String uid;
    private String used_paper;
    private String video;
    /**
     * YY_Channel keeps its capitalised spelling in both accessor names, getYY_Channel and
     * setYY_Channel.
     */
    private String YY_Channel;


    /**
     * Each getter returns the stored reference unchanged, null included, and supplies no fallback
     * value.
     */
    public String getAlias() {
        return alias;
    }

    public String getBuyAddr() {
        return buyAddr;
    }

    public String getCat() {
        return cat;
    }

    public String getCategory() {
        return category;
    }

    public String getCell_name() {
        return cell_name;
    }

    public String getComcount() {
        return comcount;
    }

    public String getCome() {
        return come;
    }

    public String getCourse_cell_id() {
        return course_cell_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_modle() {
        return course_modle;
    }

    public String getDemoClassSrc() {
        return demoClassSrc;
    }

    public String getDes() {
        return des;
    }

    public String getDesPic() {
        return desPic;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplay() {
        return display;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getExam_paper_id() {
        return exam_paper_id;
    }

    public String getId() {
        return id;
    }

    public String getImg_tag() {
        return img_tag;
    }

    public String getImg_title() {
        return img_title;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public String getLesson_poster() {
        return lesson_poster;
    }

    public String getLevel() {
        return level;
    }

    public String getMaterial() {
        return material;
    }

    public String getName() {
        return name;
    }

    public String getOutline_text() {
        return outline_text;
    }

    public String getOutline_title() {
        return outline_title;
    }

    public String getOver_time() {
        return over_time;
    }

    public String getPoster() {
        return poster;
    }

    public String getRoom_name() {
        return room_name;
    }

    /**
     * Returns the stored text exactly as it was set, with no masking or decoding.
     */
    public String getRoom_pwd() {
        return room_pwd;
    }

    public String getRoom_url() {
        return room_url;
    }

    public String getSa() {
        return sa;
    }

    public String getScore() {
        return score;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTag() {
        return tag;
    }

    public String getTarget_text() {
        return target_text;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getTec_material() {
        return tec_material;
    }

    public String getTest() {
        return test;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_hours() {
        return total_hours;
    }

    public String getUid() {
        return uid;
    }

    public String getUsed_paper() {
        return used_paper;
    }

    public String getVideo() {
        return video;
    }

    public String getYY_Channel() {
        return YY_Channel;
    }

    /**
     * Setters overwrite the field with no validation or trimming, so passing null clears a value
     * and an empty string is stored as given. No setter touches any other field.
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBuyAddr(String buyAddr) {
        this.buyAddr = buyAddr;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCell_name(String cell_name) {
        this.cell_name = cell_name;
    }

    public void setComcount(String comcount) {
        this.comcount = comcount;
    }

    public void setCome(String come) {
        this.come = come;
    }

    public void setCourse_cell_id(String course_cell_id) {
        this.course_cell_id = course_cell_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_modle(String course_modle) {
        this.course_modle = course_modle;
    }

    public void setDemoClassSrc(String demoClassSrc) {
        this.demoClassSrc = demoClassSrc;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDesPic(String desPic) {
        this.desPic = desPic;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setExam_paper_id(String exam_paper_id) {
        this.exam_paper_id = exam_paper_id;
    }

    /**
     * setId replaces only id; lesson_id, course_id and uid are separate fields and keep their
     * values.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setImg_tag(String img_tag) {
        this.img_tag = img_tag;
    }

    public void setImg_title(String img_title) {
        this.img_title = img_title;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    public void setLesson_poster(String lesson_poster) {
        this.lesson_poster = lesson_poster;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutline_text(String outline_text) {
        this.outline_text = outline_text;
    }

    public void setOutline_title(String outline_title) {
        this.outline_title = outline_title;
    }

    public void setOver_time(String over_time) {
        this.over_time = over_time;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setRoom_pwd(String room_pwd) {
        this.room_pwd = room_pwd;
    }

    public void setRoom_url(String room_url) {
        this.room_url = room_url;
    }

    public void setSa(String sa) {
        this.sa = sa;
    }

    /**
     * setScore accepts any text, so a value that cannot be parsed as a number is only found when a
     * reader tries to convert it.
     */
    public void setScore(String score) {
        this.score = score;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTarget_text(String target_text) {
        this.target_text = target_text;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setTec_material(String tec_material) {
        this.tec_material = tec_material;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_hours(String total_hours) {
        this.total_hours = total_hours;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsed_paper(String used_paper) {
        this.used_paper = used_paper;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setYY_Channel(String YY_Channel) {
        this.YY_Channel = YY_Channel;
    }
}
