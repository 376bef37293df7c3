/*
 * Shows one row per lesson that has wrong answers, with the lesson name, the wrong count and a
 * formatted question count. A holder is built and stored as the row's tag only when a row is first
 * inflated. After that it is reused whenever the list recycles the row. The top divider is hidden
 * on the first row and the bottom divider on the last, so the list has no outer dividers.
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
import com.example.izaodao_app.value.ErrorAnswerObject;

import java.util.ArrayList;

public class ErrorAnswerAdapter extends BaseAdapter{
    private ArrayList<ErrorAnswerObject> errors;
    /**
     * A resource format string that String.format fills with getQ_num(), so its placeholder must
     * accept that value's type.
     */
    private String countFormat;

    private LayoutInflater inflater;
    private String TAG="ErrorAnswersAdapter";

    @SuppressLint("UseSparseArrays")
    public ErrorAnswerAdapter(Context context,ArrayList<ErrorAnswerObject> errors)
    {
        this.errors = errors;
        inflater=LayoutInflater.from(context);
        countFormat = context.getResources().getString(R.string.question_count_str);
    }


    @Override
    public int getCount() {
        return errors.size();
    }

    @Override
    public Object getItem(int position) {
        return errors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ErrorAnswerViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_error_answer_item, null);
            holder = new ErrorAnswerViewHolder();
            holder.lessonNameView = (TextView) convertView
                    .findViewById(R.id.accrf_lesson_name_text);
            holder.questionCountView = (TextView) convertView
                    .findViewById(R.id.accrf_l_q_count_text);
            holder.wrongCountView = (TextView) convertView
                    .findViewById(R.id.accrf_r_w_count_text);
            holder.topLine = convertView.findViewById(R.id.accrf_top_line);
            holder.bottomLine = convertView.findViewById(R.id.accrf_bottom_line);
            convertView.setTag(holder);
        } else {
            holder = (ErrorAnswerViewHolder) convertView.getTag();
        }
        holder.lessonNameView.setText(errors.get(position).getLesson_name());
        // Prefixing "" turns the count into text. An int passed straight to setText would be taken
        // as a string resource id.
        holder.wrongCountView.setText("" + errors.get(position).getW_num());
        holder.questionCountView.setText(String.format(countFormat, errors.get(position).getQ_num()));
        // Both visibility states are set on every bind, because a recycled row may carry the other
        // state. With a single item, position 0 is also the last, so both lines are hidden.
        if (position == 0) {
            holder.topLine.setVisibility(View.INVISIBLE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
        }
        if (position == errors.size() - 1) {
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


}
