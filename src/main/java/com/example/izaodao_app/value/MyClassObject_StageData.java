/*
 * Holds one stage or review entry as four package-private strings with plain accessors. Nothing
 * links review_id to review_class_id, and every field stays null until set.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

public class MyClassObject_StageData implements Serializable{

	String review_class_id;
	String review_id;
	String review_name;
	/**
	 * review_num is a String, so a value such as "3" must be parsed by the reader. Comparing these
	 * values as text orders "10" before "9".
	 */
	String review_num;
	
	public String getreview_class_id() {
		return review_class_id;
	}
	public String getreview_id() {
		return review_id;
	}
	public String getreview_name() {
		return review_name;
	}
	public String getreview_num() {
		return review_num;
	}
	public void setreview_class_id(String review_class_id) {
		this.review_class_id = review_class_id;
	}
	public void setreview_id(String review_id) {
		this.review_id = review_id;
	}
	public void setreview_name(String review_name) {
		this.review_name = review_name;
	}
	public void setreview_num(String review_num) {
		this.review_num = review_num;
	}
}
