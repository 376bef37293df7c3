/*
 * Describes one downloaded video file for a list: size, type, title, path, group name, a status
 * code and two list flags, checkBox and downloadStatus. lastModified is public with a setter and
 * no getter, and groupName has only a setter. Accessors for the two flags start lower-case after
 * get and set.
 */
package com.example.izaodao_app.value;

/**
 * 已下载的视频文件
 */
public class MyVideoObject {
	public long lastModified;
	private long size;
	private String type;
	private String title;
	private String path;
	private String groupName;
	private int status; // 1 完成，2 下载中，3 失败，4 暂停
	private boolean checkBox;
	private boolean downloadStatus;

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * Returns the raw code; nothing here keeps it within 1 to 4.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean getcheckBox() {
		return checkBox;
	}

	public void setcheckBox(boolean checkBox) {
		this.checkBox = checkBox;
	}

	public boolean getdownloadStatus() {
		return downloadStatus;
	}

	public void setdownloadStatus(boolean downloadStatus) {
		this.downloadStatus = downloadStatus;
	}
}
