/*
 * Stand-in for the open-source download provider's contract: the URI its observers watch. The
 * stand-in DownloadManager notifies it after every change of a download.
 */
package com.mozillaonline.providers.downloads;

import android.net.Uri;

public final class Downloads {

	public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");

	private Downloads() {
	}
}
