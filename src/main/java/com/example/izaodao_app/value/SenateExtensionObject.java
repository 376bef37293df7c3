/*
 * Holds one extension summary entry as nine public strings with plain accessors named after each
 * field. Nothing converts or checks a value, and every field is null until set. Because the fields
 * are public, callers may skip the setters.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

public class SenateExtensionObject implements Serializable{
	public String class_id;
	public String title;
	/**
	 * study_progress and course_progress are independent strings. Nothing here compares them or
	 * checks that either is numeric, so a value such as "40" must be parsed by the reader.
	 */
	public String study_progress;
	public String course_progress;
	public String valid;
	public String category_name;
	public String start_date;
	public String end_date;
	/**
	 * statue and valid are free text with no allowed set of values defined here, so readers must
	 * compare them with equals.
	 */
	public String statue;
	
	public String getcategory_name(){
		return category_name;
	}
	
	public String getclass_id(){
		return class_id;
	}

	public String getcourse_progress(){
		return course_progress;
	}
	
	public String getend_date(){
		return end_date;
	}
	
	public String getstart_date(){
		return start_date;
	}
	
	public String getstatue(){
		return statue;
	}
	
	public String getstudy_progress(){
		return study_progress;
	}
	
	public String gettitle(){
		return title;
	}
	
	public String getvalid(){
		return valid;
	}
	
	/**
	 * Each setter takes a parameter named str and assigns it to the field in its name, with no
	 * check for null or empty input.
	 */
	public void setcategory_name(String str){
		this.category_name = str;
	}
	
	public void setclass_id(String str){
		this.class_id = str;
	}
	
	public void setcourse_progress(String str){
		this.course_progress = str;
	}
	
	public void setend_date(String str){
		this.end_date = str;
	}
	
	public void setstart_date(String str){
		this.start_date = str;
	}
	
	public void setstatue(String str){
		this.statue = str;
	}
	
	public void setstudy_progress(String str){
		this.study_progress = str;
	}
	
	public void settitle(String str){
		this.title = str;
	}
	
	public void setvalid(String str){
		this.valid = str;
	}
}
