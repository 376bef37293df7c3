/*
 * Holds one ask-time record as six public strings, each with a getter and setter that take or
 * return text unchanged. Every field is null until assigned.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

public class SenateAskTimeRecordObject implements Serializable{
	/**
	 * The fields are public, so direct assignment and the setters both write the same storage.
	 */
	public String id;
	public String title;
	public String start_time;
	public String end_time;
	public String rem;
	public String status;
	
	/**
	 * The accessor names are camelCase while the fields are snake_case. For example, getEndTime
	 * reads end_time and getStartTime reads start_time.
	 */
	public String getEndTime(){
		return end_time;
	}
	
	public String getId(){
		return id;
	}

	public String getRem(){
		return rem;
	}
	
	public String getStartTime(){
		return start_time;
	}
	
	public String getStatus(){
		return status;
	}
	
	public String getTitle(){
		return title;
	}
	
	public void setEndTime(String str){
		this.end_time = str;
	}
	
	public void setId(String str){
		this.id = str;
	}
	
	public void setRem(String str){
		this.rem = str;
	}
	
	public void setStartTime(String str){
		this.start_time = str;
	}
	
	public void setStatus(String str){
		this.status = str;
	}
	
	public void setTitle(String str){
		this.title = str;
	}
}
