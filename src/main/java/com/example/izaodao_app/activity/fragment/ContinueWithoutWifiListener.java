/*
 * Click listener for the "continue" choice offered off Wi-Fi: pressing it makes the given
 * OldClassReviewFragment request the video url for the stored lesson id and title.
 */
package com.example.izaodao_app.activity.fragment;

import android.view.View;

/**
 * 非WI-FI环境下“继续播放”按钮监听
 */
class ContinueWithoutWifiListener implements View.OnClickListener {
    final OldClassReviewFragment fragment;
    final String lessonId;
    final String title;

    ContinueWithoutWifiListener(OldClassReviewFragment fragment, String lessonId, String title) {
        this.fragment = fragment;
        this.lessonId = lessonId;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        fragment.requestVideoUrl(lessonId, title);
    }
}
