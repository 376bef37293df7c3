/*
 * Shows MessageObject entries in an expandable list. Each message is a group row with a title, a
 * time and an arrow, and expanding it reveals a single child row with the message's abstract.
 * Groups and children both resolve to the same messages element by group position. Group rows are
 * recycled through a MessageGroupViewHolder tag, while child rows are inflated fresh on every call.
 */
package com.example.izaodao_app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.value.MessageObject;

import java.util.ArrayList;

public class MessageExpandableAdapter extends BaseExpandableListAdapter{
	public String TAG = MessageExpandableAdapter.class.getSimpleName();
	public ArrayList<MessageObject> messages;
	public Context context;
	public LayoutInflater inflater;

	public MessageExpandableAdapter(ArrayList<MessageObject> messages,Context context) {
		this.messages = messages;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	//返回指定组的孩子数据
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// childPosition is ignored because each group has exactly one child, which is the message
		// itself.
		return messages.get(groupPosition);
	}
	//返回一个孩子列表中指定位置的孩子的ID。
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	//返回组中孩子数据视图
	/*
	 * @param groupPosition The position of the group that the child resides in.组的位置展开的孩子。
	 * @param childPosition The position of the child with respect to other，children in this group
	 * 相对于其他孩子在这个组的位置，孩子与组的位置
	 * @param isLastChild Whether the child is the last child within the group
	 * 是否最后一个孩子的组
	 * @param parent The parent that this view will eventually be attached to 
	 * 最终该视图的父母将附加
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// convertView is not reused, so a new child layout is inflated on every call. A missing
		// abstract shows as empty text.
		View childView = inflater.inflate(R.layout.layout_message_item_expandable_child, null);
		TextView abstractText = (TextView) childView.findViewById(R.id.tv_message_item_child_abstract);
		abstractText.setText(messages.get(groupPosition).getmabstract());
		return childView;
	}
	//返回一个组中的 孩子的数目数量
	/*
	* @param groupPosition the position of the group for which the children count should be returned
	* 组的位置的孩子数应该被返
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		// Fixed at one, so every group expands to exactly one child row, matching getChild and
		// getChildView.
		return 1;
	}
	//指定组位置处返回与数据关联数据
	@Override
	public Object getGroup(int groupPosition) {
		return messages.get(groupPosition);
	}
	//返回数据组的数量
	@Override
	public int getGroupCount() {
		return messages.size();
	}
	//返回组的_PosID组的id是唯一的
	@Override
	public long getGroupId(int groupPosition) {
		// Ids are positions, which shift when the list changes; hasStableIds returns false to
		// match.
		return groupPosition;
	}
	//获得一个视图显示给定组 ,提供一个视图对象显示我们组中的数据，新建视图对象显示数据源
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		MessageGroupViewHolder holder = null;
		if (convertView == null) {
			holder = new MessageGroupViewHolder();
			convertView = inflater.inflate(R.layout.layout_message_item_expandable_group, null);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_message_item_group_title);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_message_item_group_time);
			holder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_message_item_group_icon);
			convertView.setTag(holder);
		}else{
			holder = (MessageGroupViewHolder) convertView.getTag();
		}
		String name = messages.get(groupPosition).gettitle();
		String time = messages.get(groupPosition).gettime();
		// A missing time is shown as empty text rather than passing null to setText.
		if (time == null) {
			time = "";
		}
		holder.titleText.setText(name);
		holder.timeText.setText(time);
		// The arrow is set on every bind because a recycled group view may come from a row in the
		// other expanded state.
		if (isExpanded) {
			holder.arrowIcon.setBackgroundResource(R.drawable.direction_arrow_white_up);
		}else{
			holder.arrowIcon.setBackgroundResource(R.drawable.direction_arrow_white_down);
		}
		return convertView;
	}
	//ID不稳定
	@Override
	public boolean hasStableIds() {
		return false;
	}
	//孩子是否可选择
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;//这是不可选择的
	}
}
