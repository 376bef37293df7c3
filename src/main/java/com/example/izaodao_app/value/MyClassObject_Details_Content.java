/*
 * Carries the descriptive fields of one course detail as nine plain strings, each read and written
 * by a get/set pair formed by putting get or set in front of the field name. Nothing here
 * validates, trims or converts a value. Every field starts as null and holds exactly the last
 * string a setter stored. No serialVersionUID is declared, so Java serialization derives one from
 * the class shape, and adding, removing or retyping a field makes older serialized copies
 * unreadable.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

public class  MyClassObject_Details_Content implements Serializable {
	/**
	 * The fields are package-private, so other classes in this package can read or assign them
	 * directly, bypassing the accessors.
	 */
	String end_time;
	String course_end_day;
	String course_arrangement;
	String title;
	String teacher;
	String desc;
	String live_statue;
	String protocols_stutes;
	
	/**
	 * total_lesson is a String like the rest. A value such as "24" must be parsed by the reader,
	 * and Integer.parseInt throws NumberFormatException if the field is null or empty.
	 */
	String total_lesson;
	
	public String getcourse_arrangement() {
		return course_arrangement;
	}
	public String getcourse_end_day() {
		return course_end_day;
	}
	public String getdesc() {
		return desc;
	}
	public String getend_time() {
		return end_time;
	}
	public String getlive_statue() {
		return live_statue;
	}
	public String getprotocols_stutes() {
		return protocols_stutes;
	}
	public String getteacher() {
		return teacher;
	}
	public String gettitle() {
		return title;
	}
	public String gettotal_lesson() {
		return total_lesson;
	}
	public void setcourse_arrangement(String course_arrangement) {
		this.course_arrangement = course_arrangement;
	}
	public void setcourse_end_day(String course_end_day) {
		this.course_end_day = course_end_day;
	}
	public void setdesc(String desc) {
		this.desc = desc;
	}
	public void setend_time(String end_time) {
		this.end_time = end_time;
	}
	public void setlive_statue(String live_statue) {
		this.live_statue = live_statue;
	}
	public void setprotocols_stutes(String protocols_stutes) {
		this.protocols_stutes = protocols_stutes;
	}
	public void setteacher(String teacher) {
		this.teacher = teacher;
	}
	public void settitle(String title) {
		this.title = title;
	}
	public void settotal_lesson(String total_lesson) {
		this.total_lesson = total_lesson;
	}
}
