/*
 * Parses the video URL reply and opens the native player with it. The reply must carry ret equal
 * to 1 and a data object with a non-empty url. Any missing piece, or any parse exception, shows a
 * not-found message instead; exceptions are also logged.
 */
package com.example.izaodao_app.activity;

import android.text.TextUtils;

import com.android.volley.Response.Listener;
import com.example.izaodao_app.util.GoToViedeoView;
import com.example.izaodao_app.util.ILog;

import org.json.JSONObject;

class VideoUrlResponseListener implements Listener<String> {
	final DownloadManagerActivity activity;
	
	VideoUrlResponseListener(DownloadManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String str) {
		ILog.print("URL_OLDCLASS_GetLessonVideo  onResponse:" + str);
		try {
			JSONObject obj =new JSONObject(str);
			// getInt throws if ret is not numeric, and that case lands in the catch below.
			if (obj!=null&&obj.has("ret")&&obj.getInt("ret")==1) {
				if (obj.has("data")) {
					JSONObject data = obj.getJSONObject("data");
					if (data!=null&&data.has("url")&&(!TextUtils.isEmpty(data.getString("url")))) {
						String videoUrl =  data.getString("url");
						if(videoUrl!=null&&videoUrl.length()>0){
							GoToViedeoView.goToViedeoNative(activity, videoUrl);
						}else{
							activity.showMessage("视频不存在，请刷新再试！");
						}
					}else {
						activity.showMessage("课程不存在，请刷新再试！");
					}
				}else {
					activity.showMessage("课程不存在，请刷新再试！");
				}
			}else {
				activity.showMessage("课程不存在，请刷新再试！");
			}
		} catch (Exception e) {
			activity.showMessage("课程不存在，请刷新再试！");
			ILog.e(activity.getPageName(), "getNewVideoUrlTask",e);
		}
	}
}
