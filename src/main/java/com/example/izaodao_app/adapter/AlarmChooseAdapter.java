/*
 * Binds a list of AlarmChooseObject entries to list rows, each showing the entry's name and a
 * right-hand icon. getView recycles rows through an AlarmViewHolder kept as the view tag. It then
 * sets the text colour and icon visibility from the entry's isStatue flag, so changing that flag
 * and calling notifyDataSetChanged redraws the row.
 */
package com.example.izaodao_app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.value.AlarmChooseObject;

import java.util.ArrayList;

public class AlarmChooseAdapter extends BaseAdapter{
	
	public String tag = AlarmChooseAdapter.class.getSimpleName();
	public ArrayList<AlarmChooseObject> alarmList;
	public LayoutInflater inflater;
	private int selectedColor;
	private int normalColor;
	
	public AlarmChooseAdapter(Context context,ArrayList<AlarmChooseObject> alarmList){
		this.alarmList = alarmList;
		this.inflater = LayoutInflater.from(context);
		// Both colours are resolved once here, so getView does not read resources for every row.
		this.selectedColor = context.getResources().getColor(R.color.remind_choose_s);
		this.normalColor = context.getResources().getColor(R.color.remind_text_n_c);
	}

	@Override
	public int getCount() {
		return alarmList.size();
	}

	@Override
	public Object getItem(int position) {
		return alarmList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlarmViewHolder holder;
		if(convertView==null){
    		holder = new AlarmViewHolder();
    		convertView = inflater.inflate(R.layout.adapter_alarm_choose, null);
    		holder.titleView = (TextView) convertView.findViewById(R.id.adapter_alarmtext_textview);
    		holder.iconView = (ImageView) convertView.findViewById(R.id.adapter_alarmright_imageview);
    		convertView.setTag(holder);
    	}else{
    		holder = (AlarmViewHolder)convertView.getTag();
    	}
		// Both branches set text colour and icon visibility, because a recycled row still carries
		// the state of the entry it showed before.
		if(!alarmList.get(position).isStatue()){
			holder.titleView.setTextColor(normalColor);
			holder.iconView.setVisibility(View.GONE);
		}else{
			holder.iconView.setVisibility(View.VISIBLE);
			holder.titleView.setTextColor(selectedColor);
		}
		holder.titleView.setText(alarmList.get(position).getStrName());
		return convertView;
	}

}
