/*
 * The player surface of VideoActivity; plays through android.widget.VideoView.
 */
package com.example.izaodao_app.video;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView extends android.widget.VideoView {

	public VideoView(Context context) {
		super(context);
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
