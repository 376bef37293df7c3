/*
 * Caches the number label of one answer-card cell, stored as that cell's tag.
 */
package com.example.izaodao_app.adapter;

import android.widget.TextView;

class AnswerCardViewHolder {
	
	/**显示序列号**/
	TextView titleView;
	
}
