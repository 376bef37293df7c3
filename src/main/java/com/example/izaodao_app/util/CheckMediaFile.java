/*
 * Accepts only mp4 or 3gp, ignoring case; null gives false.
 */
package com.example.izaodao_app.util;

/**
 * 判断文件后缀是否为视频
 */
public class CheckMediaFile {

	public static boolean checkMediaFile(String type) {
		return "mp4".equalsIgnoreCase(type) || "3gp".equalsIgnoreCase(type);
	}
}
