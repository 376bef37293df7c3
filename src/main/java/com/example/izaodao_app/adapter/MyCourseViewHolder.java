/*
 * Caches the views of one course video row so MyCourseDownloadAdapter finds them once, when the
 * row is first inflated.
 */
package com.example.izaodao_app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 我的课包
 */
class MyCourseViewHolder{
    TextView titleView;
    TextView sizeView;
    ImageView statusIcon;
    View firstItemMarker;
    RelativeLayout contentLayout;
    View topLine, bottomLine;
}
