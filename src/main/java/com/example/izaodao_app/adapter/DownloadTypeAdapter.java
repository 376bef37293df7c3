/*
 * Lists download root directories as group rows, and each row shows that group's child directories
 * inline. getView fills a recycled GroupViewHolder, picks one of three icons by position, rebuilds
 * the child views, and colours titles and children by their check flags. GroupClickListener and
 * ChildClickListener reach groups, groupItems and listener through package access. The selection
 * they set therefore shows the next time getView runs.
 */
package com.example.izaodao_app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.callback.ResultCallback;
import com.example.izaodao_app.value.DownLoadFileDirObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载课程所属的根目录适配器(Type)
 */
public class DownloadTypeAdapter extends BaseAdapter {
    public String TAG = "DownloadManagerOfTypeAdapter";
    private LayoutInflater inflater;
    /**
     * groups.get(i) holds the children of groupItems.get(i). Both lists must keep the same length
     * and order, because getView and both click listeners index them together.
     */
    List<ArrayList<DownLoadFileDirObject>> groups;
    ArrayList<DownLoadFileDirObject> groupItems;
    private int normalTextColor, selectedTextColor;
    /**
     * Scratch fields that getView overwrites for each child it inflates, so they only hold the
     * last child built.
     */
    private View childItemView;
    private TextView childNameView;
    /**
     * One listener instance of each kind serves every row. It finds the tapped row through view
     * tags rather than a captured position.
     */
    private View.OnClickListener groupClickListener = new GroupClickListener(this);
    private View.OnClickListener childClickListener = new ChildClickListener(this);
    ResultCallback listener;

    @SuppressLint("UseSparseArrays")
    public DownloadTypeAdapter(Context context, List<ArrayList<DownLoadFileDirObject>> groups, ArrayList<DownLoadFileDirObject> groupItems) {
        this.groups = groups;
        this.groupItems = groupItems;
        inflater = LayoutInflater.from(context);
        normalTextColor = context.getResources().getColor(R.color.inf_white);// 文字未选中颜色
        selectedTextColor = context.getResources().getColor(R.color.inf_c_cream);// 文字选中颜色


    }

    public void setListener(ResultCallback listener){
        this.listener=listener;
    }

    @Override
    public int getCount() {
        return groupItems.size();
    }

    @Override
    public Object getItem(int position) {
        return groupItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_download_management_of_type_item, null);
            holder = new GroupViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        int iconId = R.drawable.icon01;
        // Icons repeat every three rows. For example, position 4 gives 4 % 3 = 1 and so icon02.
        switch (position % 3) {
            case 0:
                iconId = R.drawable.icon01;
                break;
            case 1:
                iconId = R.drawable.icon02;
                break;
            case 2:
                iconId = R.drawable.icon03;
                break;
        }
        holder.titleView.setText(groupItems.get(position).getName());
        holder.groupHeader.setTag(position);
        holder.groupHeader.setOnClickListener(groupClickListener);
        holder.iconView.setImageResource(iconId);
        // The container is emptied first because a recycled row may still hold the children of
        // another group.
        holder.childContainer.removeAllViews();
        for (int i = 0; i < groups.get(position).size(); i++) {
            childItemView = inflater.inflate(R.layout.activity_download_management_of_type_child_item, null);
            childNameView = (TextView) childItemView.findViewById(R.id.bluebutton);
            childNameView.setText(groups.get(position).get(i).getName());
            // The child index goes on the text view and the group index on the child's root view.
            // ChildClickListener reads both tags back in this layout.
            childNameView.setTag(i);
            childItemView.setTag(position);
            childItemView.setOnClickListener(childClickListener);
            if (!groups.get(position).get(i).isCheck()) {
                childNameView.setTextColor(normalTextColor);
                childNameView.setBackgroundResource(R.drawable.download_dir_child_bg_normal);
            } else {
                // A checked child gets white text and the selected background. selectedTextColor
                // is only used for checked group titles.
                childNameView.setTextColor(Color.WHITE);
                childNameView.setBackgroundResource(R.drawable.download_dir_child_bg_selected);
            }
            holder.childContainer.addView(childItemView);
        }

        if (!groupItems.get(position).isCheck()) {
            holder.titleView.setTextColor(normalTextColor);


        } else {
            holder.titleView.setTextColor(selectedTextColor);

        }
        return convertView;
    }


}
