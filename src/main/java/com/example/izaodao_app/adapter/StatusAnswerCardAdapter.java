/*
 * Shows numbered answer-card cells like AnswerCardAdapter, but colours each cell by its entry's
 * getQ_status. Status 1 gets the answered colour on the correct background, and status 2 gets the
 * unanswered colour on the error background. Cells are recycled through a StatusViewHolder kept as
 * the view tag, and each label is the 1-based position.
 */
package com.example.izaodao_app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.value.AnswerCardObject;

import java.util.ArrayList;

public class StatusAnswerCardAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<AnswerCardObject> answerCards;
	private int answeredColor;
	private int unansweredColor;

	@SuppressLint("UseSparseArrays")
	public StatusAnswerCardAdapter(Context context, ArrayList<AnswerCardObject> answerCards) {
		this.answerCards = answerCards;
		this.inflater = LayoutInflater.from(context);
		this.answeredColor = context.getResources().getColor(R.color.status_answer);
		// Both colours are resolved once here rather than in every getView call.
		this.unansweredColor = context.getResources().getColor(R.color.status_unanswer);
	}

	public int getCount() {
		return this.answerCards.size();
	}

	public Object getItem(int position) {
		return this.answerCards.get(position);
	}

	public long getItemId(int position) {
		// All items report id 0.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		StatusViewHolder holder;
		if (convertView == null) {
			holder = new StatusViewHolder();
			convertView = this.inflater.inflate(R.layout.adapter_answercard, null);
			holder.textView = (TextView)convertView.findViewById(R.id.item_title_textview);
			convertView.setTag(holder);
		} else {
			holder = (StatusViewHolder)convertView.getTag();
		}
		int status = this.answerCards.get(position).getQ_status();
		// Statuses other than 1 and 2 leave colour and background as the inflated or recycled view
		// already has them.
		if (status == 1) {
			holder.textView.setTextColor(this.answeredColor);
			holder.textView.setBackgroundResource(R.drawable.correct_bg);
		} else if (status == 2) {
			holder.textView.setBackgroundResource(R.drawable.error_bg);
			holder.textView.setTextColor(this.unansweredColor);
		}
		// Position 0 shows "1" and position 4 shows "5".
		holder.textView.setText((position + 1) + "");
		return convertView;
	}
}
