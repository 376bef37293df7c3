/*
 * Holds version check data: four strings explicitly set to null and an int forced, each with a
 * plain getter and setter.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

public class VersionObject implements Serializable{
	String ver = null;
	String versionInfo = null;
	String update = null;
	String download_url = null;
	/**
	 * forced is a primitive int, so an object never given a value reports 0, and callers cannot
	 * tell an unset value from an explicit 0.
	 */
	int forced;
	
	public String getDownload_url() {
		return download_url;
	}
	public int getForced() {
		return forced;
	}
	public String getUpdate() {
		return update;
	}
	public String getVer() {
		return ver;
	}
	public String getVersionInfo() {
		return versionInfo;
	}
	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}
	public void setForced(int forced) {
		this.forced = forced;
	}
	public void setUpdate(String update) {
		this.update = update;
	}
	public void setVer(String ver) {
		this.ver = ver;
	}
	public void setVersionInfo(String versionInfo) {
		this.versionInfo = versionInfo;
	}
}
