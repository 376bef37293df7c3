/*
 * Reports a tap on a course video row by passing its position, as decimal text, to the adapter's
 * callback. The position is fixed when getView creates the listener.
 */
package com.example.izaodao_app.adapter;

import android.view.View;

class MyCourseItemClickListener implements View.OnClickListener {
    final MyCourseDownloadAdapter adapter;
    final int position;
    MyCourseItemClickListener(MyCourseDownloadAdapter myCourseDownloadAdapter,
                              int position) {
        this.adapter = myCourseDownloadAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onResult(position + "");
        }
    }
}
