/*
 * Handles the lesson-video response. When ret is 1 and data carries a non-empty url, it records a
 * network class play-history entry for the lesson and starts native playback of that url. Every
 * other outcome, including a JSON error, shows a "course does not exist" message. The background
 * task is stopped afterward in all cases.
 */
package com.example.izaodao_app.activity.fragment;

import android.text.TextUtils;

import com.android.volley.Response;
import com.example.izaodao_app.util.GoToViedeoView;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.value.PlayHistoryObject;

import org.json.JSONObject;

/**
 * 课程视频响应监听
 */
class LessonVideoResponseListener implements Response.Listener<String> {
    final OldClassReviewFragment fragment;
    final String lessonId;
    final String title;

    LessonVideoResponseListener(OldClassReviewFragment fragment, String lessonId, String title) {
        this.fragment = fragment;
        this.lessonId = lessonId;
        this.title = title;
    }

    @Override
    public void onResponse(String response) {
        ILog.print("URL_OLDCLASS_GetLessonVideo  onResponse:" + response);
        try {
            JSONObject jObject = new JSONObject(response);
            // Both the ret value of 1 and a data key are required; a missing key or any other ret
            // value falls to the error message.
            if (jObject.has("ret") && jObject.getInt("ret") == 1 && jObject.has("data")) {
                JSONObject data = jObject.getJSONObject("data");
                // An empty url string counts as missing, the same as having no url key.
                if (data == null || !data.has("url") || TextUtils.isEmpty(data.getString("url"))) {
                    fragment.showMessage("课程不存在，请刷新再试！");
                } else {
                    String videoUrl = data.getString("url");
                    if (videoUrl != null && videoUrl.length() > 0) {
                        PlayHistoryObject _playHistoryObject = new PlayHistoryObject();
                        _playHistoryObject.setClass(true);
                        _playHistoryObject.setLessionId(lessonId);
                        _playHistoryObject.setNet(true);
                        _playHistoryObject.setPath(videoUrl);
                        _playHistoryObject.setTitle(title);
                        // MyDB.mMyClassObject must already be set, as HomeItemClickListener does;
                        // a null here throws, and the catch shows the error message.
                        _playHistoryObject.setClassId(MyDB.mMyClassObject.getCoursesId());
                        // The history entry is shown before playback starts, so it is in place
                        // when the user returns.
                        fragment.showPlayHistory(_playHistoryObject);
                        GoToViedeoView.goToViedeoNative(fragment.getActivity(), videoUrl);
                    } else {
                        fragment.showMessage("视频不存在，请刷新再试！");
                    }
                }
            } else {
                fragment.showMessage("课程不存在，请刷新再试！");
            }
        } catch (Exception e) {
            // Catches JSON parse errors and any exception from the play-history or playback steps.
            fragment.showMessage("课程不存在，请刷新再试！");
            ILog.e(fragment.getFragmentName(), "getNewVideoUrlTask", e);
        }
        // Runs after every branch, so the task ends whether playback started or not.
        fragment.stopBackgroundTask();
    }
}
