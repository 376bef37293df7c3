/*
 * Caches the number label of one status answer-card cell, stored as its tag.
 */
package com.example.izaodao_app.adapter;

import android.widget.TextView;

class StatusViewHolder {
	TextView textView;
}
