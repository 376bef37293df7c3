/*
 * Describes one downloadable lesson video. Seven public strings hold the lesson, stage, title, uri
 * and status text. A path string, an Android DownloadManager reference and an int status hold its
 * download state at run time. Every value has a plain getter and setter, but the fields are
 * public, so callers may also assign them directly and skip the setters. The path and manager
 * start as null and the int status starts at 0.
 */
package com.example.izaodao_app.value;

import android.app.DownloadManager;

import java.io.Serializable;

public class MyClassObject_download implements Serializable{
	
	public String leave_statue;
	public String lesson_id;
	public String stage_id;
	public String title;
	public String uri;
	public String videoType;
	public String video_status;
	
	public String getleave_statue() {
		return leave_statue;
	}
	
	public String getlesson_id() {
		return lesson_id;
	}
	
	public String getstage_id() {
		return stage_id;
	}
	
	public String gettitle() {
		return title;
	}
	
	public String geturi() {
		return uri;
	}

	public String getvideoType() {
		return videoType;
	}
	
	public String getvideo_status(){
		return video_status;
	}
	
	public void setleave_statue(String leave_statue) {
		this.leave_statue = leave_statue;
	}
	
	public void setlesson_id(String lesson_id) {
		this.lesson_id = lesson_id;
	}
	
	public void setstage_id(String stage_id) {
		this.stage_id = stage_id;
	}
	
	public void settitle(String title) {
		this.title = title;
	}
	
	public void seturi(String uri) {
		this.uri = uri;
	}

	public void setvideoType(String videoType) {
		this.videoType = videoType;	
	}
	
	public void setvideo_status(String video_status){
		this.video_status = video_status;
	}
	/**
	 * mPath and downloadManager are reached through getVideoPath and getMyDownloadManager, whose
	 * names differ from the fields, so a search by field name will not find those accessors.
	 */
	public String mPath = null;
	/**
	 * DownloadManager does not implement Serializable, so Java serialization of this object throws
	 * NotSerializableException unless this field is null at that moment.
	 */
	public DownloadManager downloadManager = null;
	/**
	 * DownStatus has no range defined here. setDownStatus stores any int, and an object that was
	 * never set reports 0.
	 */
	public int DownStatus;
	
	public int getDownStatus(){
		return DownStatus;
	}
	
	public DownloadManager getMyDownloadManager(){
		return downloadManager;
	}
	
	public String getVideoPath(){
		return mPath;
	}
	
	public void setDownStatus(int status){
		DownStatus = status;
	}
	
	public void setMyDownloadManager(DownloadManager downloadManager){
		this.downloadManager =  downloadManager;
	}
	
	public void setVideoPath(String Path){
		mPath = Path;
	}
}
