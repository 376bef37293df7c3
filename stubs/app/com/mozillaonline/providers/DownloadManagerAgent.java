/*
 * Stand-in for the open-source download provider's agent: looks up a download of the stand-in
 * DownloadManager by id.
 */
package com.mozillaonline.providers;

import android.content.Context;

public class DownloadManagerAgent {

	private static DownloadManagerAgent instance;

	public static synchronized DownloadManagerAgent getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadManagerAgent();
		}
		return instance;
	}

	/**
	 * @return the download's current state, or null for an unknown or removed id
	 */
	public DownloadItem getDownloadItem(long downloadId) {
		return DownloadManager.getItem(downloadId);
	}
}
