/*
 * Holds one extension request record as five public strings with plain getters and setters, all
 * null until assigned.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

public class SenateExtensionRecordObject implements Serializable{
	public String id;
	public String title;
	public String sub_time;
	public String days;
	public String zy;
	
	public String getDays(){
		return days;
	}
	
	public String getId(){
		return id;
	}

	/**
	 * getSubtime and setSubtime map to the field sub_time, whose name has an underscore, so a
	 * search for "subtime" will not find the field.
	 */
	public String getSubtime(){
		return sub_time;
	}
	
	public String getTitle(){
		return title;
	}
	
	public String getZy(){
		return zy;
	}
	
	public void setDays(String str){
		this.days = str;
	}
	
	public void setId(String str){
		this.id = str;
	}
	
	public void setSubtime(String str){
		this.sub_time = str;
	}
	
	public void setTitle(String str){
		this.title = str;
	}
	
	public void setZy(String str){
		this.zy = str;
	}
}
