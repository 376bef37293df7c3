/*
 * Turns a list of AnswerCardObject entries into numbered answer-card cells. An entry whose aid
 * passes Tool.isStringEnable is drawn in white on the answered shape. Any other entry uses the
 * unanswered shape and the colour read in the constructor. Cells are recycled through an
 * AnswerCardViewHolder kept as the view tag.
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
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.value.AnswerCardObject;

import java.util.ArrayList;

public class AnswerCardAdapter extends BaseAdapter{

    public LayoutInflater inflater;
    public ArrayList<AnswerCardObject> answerCards;
    public String tag = "DoAskAnswerCardAdapter";
    private int textColor;

    @SuppressLint("UseSparseArrays")
	public AnswerCardAdapter(Context context,ArrayList<AnswerCardObject> answerCards){
        this.answerCards=answerCards;
        this.inflater= LayoutInflater.from(context);
        this.textColor = context.getResources().getColor(R.color.answer_card_n_c);
    }

    @Override
    public int getCount() {
        return answerCards.size();
    }

    @Override
    public Object getItem(int position) {
        return answerCards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All items report id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	AnswerCardViewHolder holder;
    	if(convertView==null){
    		holder = new AnswerCardViewHolder();
    		convertView = inflater.inflate(R.layout.adapter_answercard, null);
    		holder.titleView = (TextView)convertView.findViewById(R.id.item_title_textview);
    		convertView.setTag(holder);
    	}else{
    		holder = (AnswerCardViewHolder)convertView.getTag();
    	}
    	// Both branches reset the text colour and background, since a recycled cell keeps whatever
    	// the previous entry left on it.
    	if(Tool.isStringEnable(answerCards.get(position).getAid())){
    		holder.titleView.setTextColor(android.graphics.Color.WHITE);
            holder.titleView.setBackgroundResource(R.drawable.shape_answered);
    	}else{
    		holder.titleView.setBackgroundResource(R.drawable.shape_unanswered);
    		holder.titleView.setTextColor(textColor);
    	}
    	// The label comes from the position, not the entry: position 0 shows "1" and position 9
    	// shows "10".
    	holder.titleView.setText((position+1)+"");
    	return convertView;
    }

}
