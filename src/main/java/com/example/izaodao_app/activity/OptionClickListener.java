/*
 * Handles a tap on an answer option: only that option's number is highlighted, and the matching
 * answer object for the current question is submitted.
 */
package com.example.izaodao_app.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.value.AnswerChooseObject;

import java.util.ArrayList;

class OptionClickListener implements View.OnClickListener {
	final DoAsksActivity activity;

	OptionClickListener(DoAsksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 重置当前的选项
		for (TextView t : activity.optionNumbers) {
			t.setBackgroundResource(R.drawable.option_bg);
			t.setTextColor(activity.color);
		}
		TextView t = (TextView) v.findViewById(R.id.index_tv);
		t.setBackgroundResource(R.drawable.option_bg_2);
		t.setTextColor(Color.WHITE);
		// 选择的答案序号
		int index = (Integer) v.getTag();
		// 题目的位置
		int[] what = activity.splitIndex(activity.currentIndex - 1);
		// 答案选项
		ArrayList<AnswerChooseObject> data = activity.content
				.getTopicList().get(what[0]).getQ_list().get(what[1])
				.getAnswer();
		// 提交答案
		activity.submitAnswer(data.get(index));
	}
}
