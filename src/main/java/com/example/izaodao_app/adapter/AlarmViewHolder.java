/*
 * Holds one alarm-choice row's title and icon views, kept as that row's tag.
 */
package com.example.izaodao_app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AlarmViewHolder {
	
	/**提示文字**/
	TextView titleView;
	
	/**右边图标**/
	ImageView iconView;
	
}
