/*
 * Plays the review for a tapped list row, ignoring the header at position 0 and shifting later
 * positions down by one, so position 3 plays review 2.
 */
package com.example.izaodao_app.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * OldClassReviewFragment 列表项点击监听
 */
class OldClassItemClickListener implements AdapterView.OnItemClickListener {
    final OldClassReviewFragment fragment;

    OldClassItemClickListener(OldClassReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 第0项是列表头
        if (position == 0) {
            return;
        }
        position -= 1;
        fragment.playReview(position);
    }
}
