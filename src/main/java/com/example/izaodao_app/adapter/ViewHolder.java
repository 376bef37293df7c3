/*
 * Caches the child views of one class-list row, so ClassListAdapter.getView looks them up once at
 * inflation and then reuses them through the row's tag.
 */
package com.example.izaodao_app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder {
	public TextView titleText;
	public TextView nextLessonText;
	public TextView timeText;
	public TextView dateText;
	public TextView statusText;
	public ImageView coverImage;
	public RelativeLayout scheduleInfoLayout;
	public RelativeLayout statusLayout;
	public RelativeLayout extraLayout;//暂时没有用到
	public ImageView stateIconOne;
	public ImageView stateIconTwo;
	public ImageView stateIconThree;
	public ImageView typeIcon;
	/**
	 * Its height is set to infoHeight, while bottomDivider gets footerHeight.
	 */
	public View divider;
	public View bottomDivider;
	public LinearLayout scheduleLayout;//包裹课程信息的容器
}
