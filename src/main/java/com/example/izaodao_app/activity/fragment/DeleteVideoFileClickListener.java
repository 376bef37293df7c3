/*
 * Deletes the video file at the stored path and refreshes the review list adapter; any exception
 * shows a failure toast and logs an error under the fragment's name.
 */
package com.example.izaodao_app.activity.fragment;

import android.view.View;

import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyToast;
import com.example.izaodao_app.util.OpenVideoFile;

/**
 * 删除视频文件点击监听
 */
class DeleteVideoFileClickListener implements View.OnClickListener {
    final OldClassReviewFragment fragment;
    final String path;

    DeleteVideoFileClickListener(OldClassReviewFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        try {
            OpenVideoFile.myDeleteFile(path);
            // Reached only if the delete did not throw, so the list refreshes only after a
            // successful delete.
            fragment.reviewAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MyToast.ShowToast(fragment.getActivity(), "删除失败");
            ILog.e(fragment.getFragmentName(), "Handler-->DELETEONLY");
        }
    }
}
