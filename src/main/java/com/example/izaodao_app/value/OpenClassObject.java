package com.example.izaodao_app.value;

import java.io.Serializable;

/**
 * Holds one open-class list item as six package-private strings with plain get/set pairs. All six
 * are null until their setters run.
 */
public class OpenClassObject implements Serializable{
	
	String img;
	String listType;
	String name;
	/**
	 * num is kept as text, so a value such as "15" must be parsed by the reader before any
	 * arithmetic or numeric sorting.
	 */
	String num;
	String teacher;
	String url;
	
	public String getimg() {
		return img;
	}
	public String getlistType() {
		return listType;
	}
	public String getname() {
		return name;
	}
	public String getnum() {
		return num;
	}
	public String getteacher() {
		return teacher;
	}
	public String geturl() {
		return url;
	}
	public void setimg(String img) {
		this.img = img;
	}
	public void setlistType(String listType) {
		this.listType = listType;
	}
	public void setname(String name) {
		this.name = name;
	}
	public void setnum(String num) {
		this.num = num;
	}
	public void setteacher(String teacher) {
		this.teacher = teacher;
	}
	public void seturl(String url) {
		this.url = url;
	}
}
