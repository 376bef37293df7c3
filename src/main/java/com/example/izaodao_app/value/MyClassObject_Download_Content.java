/*
 * Holds four strings for one downloadable content row, each with a plain getter and setter. Every
 * field is null until its setter runs.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

public class  MyClassObject_Download_Content implements Serializable{
	String lesson_time;
	/**
	 * status is free text: no constants or checks here limit which values it may hold, so readers
	 * must compare it with equals.
	 */
	String status;
	String teach_name;
	String title;
	
	public String getlesson_time() {
		return lesson_time;
	}
	public String getstatus() {
		return status;
	}
	public String getteach_name() {
		return teach_name;
	}
	public String gettitle() {
		return title;
	}
	public void setlesson_time(String lesson_time) {
		this.lesson_time = lesson_time;
	}
	public void setstatus(String status) {
		this.status = status;
	}
	public void setteach_name(String teach_name) {
		this.teach_name = teach_name;
	}
	public void settitle(String title) {
		this.title = title;
	}
}
