/*
 * Stand-in for the open-source download provider's service. The stand-in DownloadManager runs
 * transfers on its own executor, so the service only has to exist to be started.
 */
package com.mozillaonline.providers.downloads;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
