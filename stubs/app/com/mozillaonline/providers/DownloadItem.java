/*
 * Stand-in for the open-source download provider's item: one download's id, state and sizes.
 */
package com.mozillaonline.providers;

public class DownloadItem {

	private long downloadId;
	private String id;
	private long totalBytes;
	private long currentBytes;
	private int status;
	private int progress;

	public long getDownloadId() {
		return downloadId;
	}

	public void setDownloadId(long downloadId) {
		this.downloadId = downloadId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getTotalBytes() {
		return totalBytes;
	}

	public void setTotalBytes(long totalBytes) {
		this.totalBytes = totalBytes;
	}

	public long getCurrentBytes() {
		return currentBytes;
	}

	public void setCurrentBytes(long currentBytes) {
		this.currentBytes = currentBytes;
	}

	/**
	 * @return one of DownloadManager's STATUS_ values (8 = done), 0 if not set
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}
}
