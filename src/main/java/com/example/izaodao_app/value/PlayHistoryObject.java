/*
 * Records one playback history entry: class and lesson ids, a title, a path and two flags. The
 * strings start as empty strings rather than null, so getters return "" until set, unless a setter
 * is given null. isClass starts false and isNet starts true.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

public class PlayHistoryObject implements Serializable {
	private String classId = "";
	private String lessionId = "";
	private String title = "";
	private String path = "";
	private boolean isClass = false;
	private boolean isNet = true;

	public String getClassId() {
		return classId;
	}

	public String getLessionId() {
		return lessionId;
	}

	public String getPath() {
		return path;
	}

	public String getTitle() {
		return title;
	}

	public boolean isClass() {
		return isClass;
	}

	//是否是在线视频
	public boolean isNet() {
		return isNet;
	}

	/**
	 * setClass pairs with isClass() and does not clash with Object.getClass, because the names
	 * differ.
	 */
	public void setClass(boolean isClass) {
		this.isClass = isClass;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setLessionId(String lessionId) {
		this.lessionId = lessionId;
	}

	/**
	 * A new object reports isNet() as true, so only an explicit setNet(false) changes it.
	 */
	public void setNet(boolean isNet) {
		this.isNet = isNet;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
