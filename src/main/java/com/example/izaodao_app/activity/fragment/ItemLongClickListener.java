/*
 * Long-press handler for the review list that turns a row position into a review and asks the
 * fragment to confirm its deletion.
 */
package com.example.izaodao_app.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * OldClassReviewFragment 列表项长按监听
 */
class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final OldClassReviewFragment fragment;

    ItemLongClickListener(OldClassReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // 第0项是列表头
        if (position == 0) {
            return false;
        }
        // Position 3 maps to classReviews index 2, because the header takes position 0.
        fragment.confirmDelete(fragment.classReviews.get(position - 1));
        return true;
    }
}
