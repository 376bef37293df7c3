/*
 * Holds one scheduled lesson entry as ten package-private strings with plain get/set pairs. Each
 * getter returns exactly what its setter stored, or null if the setter never ran. No field is
 * checked against another; for example, end_date is never compared with start_date.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

public class MyClassObject_Details_Live implements Serializable {
	/**
	 * The date, time and week fields are kept as raw text. Sorting lessons by them with
	 * String.compareTo only gives date order when every value uses the same fixed-width format.
	 */
	String end_date;
	String lesson_date;
	String lesson_id;
	String lesson_time;
	String room_name;
	/**
	 * room_pwd is stored and returned exactly as given. Like every other field, it is written out
	 * whenever the object is serialized.
	 */
	String room_pwd;
	String start_date;
	String teacher;
	String title;
	String week;
	
	public String getend_date() {
		return end_date;
	}
	public String getlesson_date() {
		return lesson_date;
	}
	public String getlesson_id() {
		return lesson_id;
	}
	public String getlesson_time() {
		return lesson_time;
	}
	public String getroom_name() {
		return room_name;
	}
	public String getroom_pwd() {
		return room_pwd;
	}
	public String getstart_date() {
		return start_date;
	}
	public String getteacher() {
		return teacher;
	}
	public String gettitle() {
		return title;
	}
	public String getweek() {
		return week;
	}
	public void setend_date(String end_date) {
		this.end_date = end_date;
	}
	public void setlesson_date(String lesson_date) {
		this.lesson_date = lesson_date;
	}
	public void setlesson_id(String lesson_id) {
		this.lesson_id = lesson_id;
	}
	public void setlesson_time(String lesson_time) {
		this.lesson_time = lesson_time;
	}
	public void setroom_name(String room_name) {
		this.room_name = room_name;
	}
	public void setroom_pwd(String room_pwd) {
		this.room_pwd = room_pwd;
	}
	public void setstart_date(String start_date) {
		this.start_date = start_date;
	}
	public void setteacher(String teacher) {
		this.teacher = teacher;
	}
	public void settitle(String title) {
		this.title = title;
	}
	public void setweek(String week) {
		this.week = week;
	}
}
