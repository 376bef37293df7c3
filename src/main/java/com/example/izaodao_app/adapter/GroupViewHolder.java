/*
 * Holds the views of one download type row, looked up once from the inflated layout and stored as
 * the row's tag by DownloadTypeAdapter. On each bind the header gets the group click listener, and
 * the child container is emptied and refilled.
 */
package com.example.izaodao_app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.izaodao_app.R;

class GroupViewHolder {
    final DownloadTypeAdapter adapter;
    public TextView titleView;
    public ImageView iconView;
    public LinearLayout childContainer;
    public LinearLayout groupHeader;

    public GroupViewHolder(DownloadTypeAdapter downloadTypeAdapter,
                           View view) {
        adapter = downloadTypeAdapter;
        this.titleView = (TextView) view
                .findViewById(R.id.adtoi_group_name_text);
        this.iconView = (ImageView) view.findViewById(R.id.adtoi_icon);
        this.childContainer = (LinearLayout) view
                .findViewById(R.id.adtoi_child_container);
        this.groupHeader = (LinearLayout) view.findViewById(R.id.adtoi_header);
    }
}
