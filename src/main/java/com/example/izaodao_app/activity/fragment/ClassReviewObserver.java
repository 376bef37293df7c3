/*
 * Watches for content changes and asks the review fragment to bring its download status up to date
 * each time one is reported.
 */
package com.example.izaodao_app.activity.fragment;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * 内容变化时同步回顾课的下载状态
 */
class ClassReviewObserver extends ContentObserver {
    final OldClassReviewFragment fragment;

    public ClassReviewObserver(OldClassReviewFragment fragment) {
        // A no-argument Handler binds to the constructing thread's Looper, so onChange runs there;
        // build this on the UI thread.
        super(new Handler());
        this.fragment = fragment;
    }

    @Override
    public void onChange(boolean selfChange) { //通知状态变更，更新下载
        super.onChange(selfChange);
        fragment.syncDownloadStatus();
    }
}
