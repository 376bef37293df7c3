/*
 * Same ring as RoundProgressBar, with its constructor setting another progressColor to mark a
 * paused download.
 */
package com.example.izaodao_app.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * 圆环进度条（暂停），进度0~100
 */
public class RoundProgressBarPause extends RoundProgressBar {

	public RoundProgressBarPause(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressColor = Color.parseColor("#FF9900");
	}
}
