package com.example.izaodao_app.activity.fragment;

import android.view.View;

/**
 * 课程列表项点击监听
 */
class LessonClickListener implements View.OnClickListener {
    final OldClassReviewFragment fragment;
    final String lessonId;
    final String title;

    LessonClickListener(OldClassReviewFragment fragment, String lessonId, String title) {
        this.fragment = fragment;
        this.lessonId = lessonId;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        fragment.requestVideoUrl(lessonId, title);
    }
}
