/*
 * Switches the review list to the tab whose index is stored in the clicked view's tag. It replaces
 * the shown reviews with that group and refreshes the adapter. It then paints every tab grey with
 * a plain underline, and finally the clicked tab white with the checked underline.
 */
package com.example.izaodao_app.activity.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.izaodao_app.R;

/**
 * Tab点击监听
 */
class ReviewTabClickListener implements View.OnClickListener {
    final OldClassReviewFragment fragment;

    ReviewTabClickListener(OldClassReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer index into groupedReviews, or this cast or the later get
        // fails.
        int tabIndex = (Integer) v.getTag();
        fragment.classReviews.clear();
        fragment.classReviews.addAll(fragment.groupedReviews.get(tabIndex));
        fragment.reviewAdapter.notifyDataSetChanged();
        // All tabs are reset before the clicked one is highlighted, so exactly one tab ends up
        // selected.
        for (View view : fragment.tabViews) {
            TextView tv = (TextView) view.findViewById(R.id.id_item_name);
            ImageView iv = (ImageView) view.findViewById(R.id.id_item_arr);
            tv.setTextColor(Color.parseColor("#979797"));
            iv.setBackgroundResource(R.drawable.bg_red_line);
        }
        TextView tv = (TextView) v.findViewById(R.id.id_item_name);
        ImageView iv = (ImageView) v.findViewById(R.id.id_item_arr);
        tv.setTextColor(Color.WHITE);
        iv.setBackgroundResource(R.drawable.bg_red_line_check);
    }
}
