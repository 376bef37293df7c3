/*
 * Holds one task record as mostly String fields plus two int counters, each behind a plain getter
 * and setter that store and return values unchanged. Identity fields such as taskID, id, classID,
 * scheduleID, lesson_id, course_id and test_id sit side by side, and nothing enforces any link
 * between them. Flags such as locked, test_done, isDeleted and avaliable are text, not booleans,
 * so callers decide how to read them. ClassWeekListObject groups instances in its taskinfo list.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

/**
 * 描述:任务内容标签
 */
public class ClassTaskInfoObject implements Serializable {
    /**
     * Every String field starts null and stays so until set. No serialVersionUID is declared, so
     * changing the member list alters the derived one and breaks reading of older serialized
     * objects.
     */
    private String sort;
    private String taskID;
    private String title;
    private String name;
    private String lesson_id;
    private String video;//视频路径
    /**
     * test and test_id are distinct fields, as are exam_paper_id and used_paper; setting one
     * leaves the others untouched.
     */
    private String test;//测试ID
    private String course_id;
    private String course_cell_id;
    private String used_paper;
    /**
     * start_date and end_date hold day-level values while startTime and endTime hold times of day;
     * the two pairs are filled independently and the class never reconciles them.
     */
    private String start_date;//课节任务开始日期(精确到日)
    private String end_date;//课节任务结束日期(精确到日)
    /**
     * isDeleted, avaliable, locked and test_done are Strings, so a flag check has to compare text
     * and decide what null means; Boolean.parseBoolean, for instance, returns false for null and
     * for anything other than "true" ignoring case.
     */
    private String isDeleted;
    private String material;
    private String exam_paper_id;

    private String classID;//课节ID
    private String avaliable;
    private String classTitle;
    /**
     * dataline is opaque text here; no hash is computed or checked in this class.
     */
    private String dataline;//视频任务hash值
    private String discuzID;
    private String done_time;//任务完成时间
    private String endTime;//课节上课结束时间(精确到时分秒)
    /**
     * Despite its note, id is a separate field from course_id, and the two are never synchronised.
     */
    private String id;//课程ID
    private String locked;//课程或视频任务是否锁定
    private String report_time;//任务截止时间
    /**
     * scheduleID is kept only as text and no ClassScheduleInfoObject reference is held, so
     * resolving it is up to callers.
     */
    private String scheduleID;//课表ID
    private String score;//任务得分
    private String startTime;//课节上课开始时间(精确到时分秒)
    private String status;//任务状态
    private String taskType;//任务种类
    private String UID;
    private String dataType;
    private String classList;
    private String test_id;
    private String test_done;//测试是否完成
    private String single;
    /**
     * question_num and question_time are ints that default to 0, so an object whose setters were
     * never called reports 0 and cannot be told apart from a real zero.
     */
    private int question_num;
    private int question_time;


    /**
     * Getters return the stored references directly, null included.
     */
    public String getAvaliable() {
        return avaliable;
    }

    public String getClassID() {
        return classID;
    }

    public String getClassList() {
        return classList;
    }

    public String getClassTitle() {
        return classTitle;
    }

    public String getCourse_cell_id() {
        return course_cell_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDataline() {
        return dataline;
    }

    public String getDiscuzID() {
        return discuzID;
    }

    public String getDone_time() {
        return done_time;
    }

    public String getEndTime() {
        return endTime;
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

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public String getLocked() {
        return locked;
    }

    public String getMaterial() {
        return material;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns 0 when setQuestion_num was never called.
     */
    public int getQuestion_num() {
        return question_num;
    }

    public int getQuestion_time() {
        return question_time;
    }

    public String getReport_time() {
        return report_time;
    }

    public String getScheduleID() {
        return scheduleID;
    }

    public String getScore() {
        return score;
    }

    public String getSingle() {
        return single;
    }

    public String getSort() {
        return sort;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskID() {
        return taskID;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTest() {
        return test;
    }

    public String getTest_done() {
        return test_done;
    }

    public String getTest_id() {
        return test_id;
    }

    public String getTitle() {
        return title;
    }

    public String getUID() {
        return UID;
    }

    public String getUsed_paper() {
        return used_paper;
    }

    public String getVideo() {
        return video;
    }

    /**
     * Setters assign without validation, so passing null clears a String field.
     */
    public void setAvaliable(String avaliable) {
        this.avaliable = avaliable;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public void setClassList(String classList) {
        this.classList = classList;
    }

    public void setClassTitle(String classTitle) {
        this.classTitle = classTitle;
    }

    public void setCourse_cell_id(String course_cell_id) {
        this.course_cell_id = course_cell_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDataline(String dataline) {
        this.dataline = dataline;
    }

    public void setDiscuzID(String discuzID) {
        this.discuzID = discuzID;
    }

    public void setDone_time(String done_time) {
        this.done_time = done_time;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setExam_paper_id(String exam_paper_id) {
        this.exam_paper_id = exam_paper_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Any int is accepted, negatives included; no range is enforced.
     */
    public void setQuestion_num(int question_num) {
        this.question_num = question_num;
    }

    public void setQuestion_time(int question_time) {
        this.question_time = question_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public void setScheduleID(String scheduleID) {
        this.scheduleID = scheduleID;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSingle(String single) {
        this.single = single;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public void setTest_done(String test_done) {
        this.test_done = test_done;
    }

    public void setTest_id(String test_id) {
        this.test_id = test_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public void setUsed_paper(String used_paper) {
        this.used_paper = used_paper;
    }

    /**
     * setVideo stores the path text as given; nothing checks that it points to a file.
     */
    public void setVideo(String video) {
        this.video = video;
    }
}
