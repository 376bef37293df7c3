/*
 * Holds one lesson entry as plain data: private fields, each read or replaced through its own
 * getter and setter, with no logic between them. Every field is a String except downStatus, an int
 * whose states are listed in its note. Fields start as null, or 0 for downStatus, until their
 * setters run. No accessor touches more than one field, so callers may set values in any order.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so adding, removing or retyping a field
 * changes the computed value. Earlier serialized copies then fail to load with
 * InvalidClassException.
 */
public class ClassReviewObject implements Serializable {

    /**
     * None of the fields is transient, so default serialization writes every stored value,
     * including room_url, room_pwd and the video paths.
     */
    private String poster;
    private String name;
    private String sort;
    private String level;
    private String description;
    private String total_hours;
    private String target_text;
    private String outline_text;
    private String outline_title;
    /**
     * Dates and times here are raw text with no parsing or format check. start_date is not checked
     * against end_date, and start_time is not checked against over_time.
     */
    private String end_date;
    private String start_date;
    private String lesson_id;
    private String lesson_name;
    private String start_time;
    private String course_cell_id;
    private String class_id;
    private String course_modle;
    private String course_id;
    private String teacher;
    private String material;
    private String cell_name;
    /**
     * max_number and min_number are strings, and nothing here checks that min does not exceed max.
     * Compared as text, "10" sorts before "9", so parse both to numbers before ordering them.
     */
    private String max_number;
    private String min_number;
    private String color;
    private String cat;
    private String test;
    private String test_done;
    private String sa;
    private String exam_paper_id;
    private String course_cat;
    private String curriculum;
    private String is_video;
    /**
     * video_uri, video and videoPath are three separate fields; setting one never updates the
     * others, and is_video is not checked against any of them.
     */
    private String video_uri;
    private String video;
    private String over_time;
    private String room_url;
    private String room_pwd;
    private String room_name;
    private String pvid;
    private String videoPath;
    private String tec_material;
    private String used_paper;
    private String buyAddr;
    private String curriculumStartTime0;
    /**
     * Defaults to 0 on a new instance, which matches the first state in the note, so an entry
     * reads as that state until setDownStatus runs. Nothing limits it to 0 through 4;
     * setDownStatus(7) is stored and returned unchanged.
     */
    private int downStatus;//0未下载 1 开始下载 2暂停下载 3下载中 4下载完成
    private String id;
    private String baodao_status;

    /**
     * Reads alias, which is declared just below. Java lets methods use fields declared later in
     * the class.
     */
    public String getAlias()
    {
        return alias;
    }

    public void setAlias(String alias)
    {
        this.alias = alias;
    }

    /**
     * alias and the four fields after it are declared after some accessors. Field order has no
     * effect on access or on default serialization, which writes each non-transient field
     * regardless of source order.
     */
    private String alias;
    private String class_category;
    private String course_name;
    private String level_ok;
    private String show_number;

    public String getPoster()
    {
        return poster;
    }

    public void setPoster(String poster)
    {
        this.poster = poster;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getSort()
    {
        return sort;
    }

    public void setSort(String sort)
    {
        this.sort = sort;
    }

    public String getLevel()
    {
        return level;
    }

    public void setLevel(String level)
    {
        this.level = level;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getTotal_hours()
    {
        return total_hours;
    }

    public void setTotal_hours(String total_hours)
    {
        this.total_hours = total_hours;
    }

    public String getTarget_text()
    {
        return target_text;
    }

    public void setTarget_text(String target_text)
    {
        this.target_text = target_text;
    }

    public String getOutline_text()
    {
        return outline_text;
    }

    public void setOutline_text(String outline_text)
    {
        this.outline_text = outline_text;
    }

    public String getOutline_title()
    {
        return outline_title;
    }

    public void setOutline_title(String outline_title)
    {
        this.outline_title = outline_title;
    }

    public String getEnd_date()
    {
        return end_date;
    }

    public void setEnd_date(String end_date)
    {
        this.end_date = end_date;
    }

    public String getStart_date()
    {
        return start_date;
    }

    public void setStart_date(String start_date)
    {
        this.start_date = start_date;
    }

    public String getLesson_id()
    {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id)
    {
        this.lesson_id = lesson_id;
    }

    public String getLesson_name()
    {
        return lesson_name;
    }

    public void setLesson_name(String lesson_name)
    {
        this.lesson_name = lesson_name;
    }

    public String getStart_time()
    {
        return start_time;
    }

    public void setStart_time(String start_time)
    {
        this.start_time = start_time;
    }

    public String getCourse_cell_id()
    {
        return course_cell_id;
    }

    public void setCourse_cell_id(String course_cell_id)
    {
        this.course_cell_id = course_cell_id;
    }

    public String getClass_id()
    {
        return class_id;
    }

    public void setClass_id(String class_id)
    {
        this.class_id = class_id;
    }

    public String getCourse_modle()
    {
        return course_modle;
    }

    public void setCourse_modle(String course_modle)
    {
        this.course_modle = course_modle;
    }

    public String getCourse_id()
    {
        return course_id;
    }

    public void setCourse_id(String course_id)
    {
        this.course_id = course_id;
    }

    public String getCourse_name()
    {
        return course_name;
    }

    public void setCourse_name(String course_name)
    {
        this.course_name = course_name;
    }

    public String getTeacher()
    {
        return teacher;
    }

    public void setTeacher(String teacher)
    {
        this.teacher = teacher;
    }

    public String getMaterial()
    {
        return material;
    }

    public void setMaterial(String material)
    {
        this.material = material;
    }

    public String getCell_name()
    {
        return cell_name;
    }

    public void setCell_name(String cell_name)
    {
        this.cell_name = cell_name;
    }

    public String getMax_number()
    {
        return max_number;
    }

    public void setMax_number(String max_number)
    {
        this.max_number = max_number;
    }

    public String getMin_number()
    {
        return min_number;
    }

    public void setMin_number(String min_number)
    {
        this.min_number = min_number;
    }

    /**
     * Returns null until setShow_number runs. The field is independent of max_number and
     * min_number and is not derived from them.
     */
    public String getShow_number()
    {
        return show_number;
    }

    public void setShow_number(String show_number)
    {
        this.show_number = show_number;
    }

    public String getColor()
    {
        return color;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public String getCat()
    {
        return cat;
    }

    public void setCat(String cat)
    {
        this.cat = cat;
    }

    public String getClass_category()
    {
        return class_category;
    }

    public void setClass_category(String class_category)
    {
        this.class_category = class_category;
    }

    public String getTest()
    {
        return test;
    }

    public void setTest(String test)
    {
        this.test = test;
    }

    public String getTest_done()
    {
        return test_done;
    }

    public void setTest_done(String test_done)
    {
        this.test_done = test_done;
    }

    public String getSa()
    {
        return sa;
    }

    public void setSa(String sa)
    {
        this.sa = sa;
    }

    public String getExam_paper_id()
    {
        return exam_paper_id;
    }

    public void setExam_paper_id(String exam_paper_id)
    {
        this.exam_paper_id = exam_paper_id;
    }

    public String getCourse_cat()
    {
        return course_cat;
    }

    public void setCourse_cat(String course_cat)
    {
        this.course_cat = course_cat;
    }

    public String getCurriculum()
    {
        return curriculum;
    }

    public void setCurriculum(String curriculum)
    {
        this.curriculum = curriculum;
    }

    public String getIs_video()
    {
        return is_video;
    }

    public void setIs_video(String is_video)
    {
        this.is_video = is_video;
    }

    public String getVideo_uri()
    {
        return video_uri;
    }

    public void setVideo_uri(String video_uri)
    {
        this.video_uri = video_uri;
    }

    public String getVideo()
    {
        return video;
    }

    public void setVideo(String video)
    {
        this.video = video;
    }

    public String getOver_time()
    {
        return over_time;
    }

    public void setOver_time(String over_time)
    {
        this.over_time = over_time;
    }

    public String getRoom_url()
    {
        return room_url;
    }

    public void setRoom_url(String room_url)
    {
        this.room_url = room_url;
    }

    public String getRoom_pwd()
    {
        return room_pwd;
    }

    public void setRoom_pwd(String room_pwd)
    {
        this.room_pwd = room_pwd;
    }

    public String getRoom_name()
    {
        return room_name;
    }

    public void setRoom_name(String room_name)
    {
        this.room_name = room_name;
    }

    public String getPvid()
    {
        return pvid;
    }

    public void setPvid(String pvid)
    {
        this.pvid = pvid;
    }

    public String getVideoPath()
    {
        return videoPath;
    }

    public void setVideoPath(String videoPath)
    {
        this.videoPath = videoPath;
    }

    public String getTec_material()
    {
        return tec_material;
    }

    public void setTec_material(String tec_material)
    {
        this.tec_material = tec_material;
    }

    public String getUsed_paper()
    {
        return used_paper;
    }

    public void setUsed_paper(String used_paper)
    {
        this.used_paper = used_paper;
    }

    public String getBuyAddr()
    {
        return buyAddr;
    }

    public void setBuyAddr(String buyAddr)
    {
        this.buyAddr = buyAddr;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getLevel_ok()
    {
        return level_ok;
    }

    public void setLevel_ok(String level_ok)
    {
        this.level_ok = level_ok;
    }

    public String getBaodao_status()
    {
        return baodao_status;
    }

    public void setBaodao_status(String baodao_status)
    {
        this.baodao_status = baodao_status;
    }

    /**
     * Returns the stored code as-is. A freshly created entry yields 0 because the int field keeps
     * its default.
     */
    public int getDownStatus()
    {
        return downStatus;
    }

    public void setDownStatus(int downStatus)
    {
        this.downStatus = downStatus;
    }

    /**
     * curriculumStartTime0 and curriculumEndTime are separate fields; no pairing or ordering
     * between them is enforced.
     */
    public String getCurriculumStartTime0()
    {
        return curriculumStartTime0;
    }

    public void setCurriculumStartTime0(String curriculumStartTime0)
    {
        this.curriculumStartTime0 = curriculumStartTime0;
    }

    public String getCurriculumEndTime()
    {
        return curriculumEndTime;
    }

    public void setCurriculumEndTime(String curriculumEndTime)
    {
        this.curriculumEndTime = curriculumEndTime;
    }

    /**
     * Declared last and reached through getCurriculumEndTime and setCurriculumEndTime just above.
     * Like the other fields, it is null until set.
     */
    private String curriculumEndTime;
}
