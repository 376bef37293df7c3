/*
 * On a course-review reply, empties the fragment's classReviews first, so old entries do not
 * remain. It then stores the reply parsed as GetClassVideoUrl and starts ClassReviewLoadTask for
 * the fragment.
 */
package com.example.izaodao_app.activity.fragment;

import com.android.volley.Response;
import com.example.izaodao_app.json.GetClassVideoUrl;

/**
 * 课程回顾列表响应监听
 */
class ClassReviewListener implements Response.Listener<String> {
    final OldClassReviewFragment fragment;

    ClassReviewListener(OldClassReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.classReviews.clear();
        fragment.classVideoUrl = new GetClassVideoUrl(response);
        new ClassReviewLoadTask(fragment).execute();
    }
}
