/*
 * Holds three public strings with getters and setters that add a Senate prefix to the name. Every
 * value is null until set.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

public class SenateObject implements Serializable{
	public String asktime;
	public String delay;
	public String sleep;
	
	/**
	 * getSenateAskTime reads asktime, getSenateDelay reads delay and getSenateSleep reads sleep.
	 */
	public String getSenateAskTime(){
		return asktime;
	}
	
	public String getSenateDelay(){
		return delay;
	}
	
	public String getSenateSleep(){
		return sleep;
	}
	
	public void setSenateAskTime(String str){
		this.asktime = str;
	}
	
	public void setSenateDelay(String str){
		this.delay = str;
	}
	
	public void setSenateSleep(String str){
		this.sleep = str;
	}
}
