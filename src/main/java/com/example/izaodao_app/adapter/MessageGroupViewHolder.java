/*
 * Holds a message group row's title, time and arrow views for reuse.
 */
package com.example.izaodao_app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MessageGroupViewHolder {
	TextView titleText;
	TextView timeText;
	ImageView arrowIcon;
}
