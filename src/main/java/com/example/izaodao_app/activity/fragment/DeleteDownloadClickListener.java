/*
 * Removes one download from the application's two in-memory lookup maps, one keyed by download id
 * and one by URL, then marks its row deleted through the fragment's download manager.
 */
package com.example.izaodao_app.activity.fragment;

import android.view.View;

import com.example.izaodao_app.activity.MyApplication;
import com.mozillaonline.providers.DownloadItem;

/**
 * 删除下载项目点击监听
 */
class DeleteDownloadClickListener implements View.OnClickListener {
    final OldClassReviewFragment fragment;
    final DownloadItem item;
    final String path;

    DeleteDownloadClickListener(OldClassReviewFragment fragment, DownloadItem item, String path) {
        this.fragment = fragment;
        this.item = item;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        MyApplication.downloadUrlsById.remove(Long.valueOf(item.getDownloadId()));
        MyApplication.downloadItemsByUrl.remove(path);
        // Both map entries are dropped first, so neither map still points at the item once its row
        // is marked deleted.
        fragment.downloadManager.markRowDeleted(item.getDownloadId());
    }
}
