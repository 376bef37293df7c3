/*
 * ExpandableListView that also reports group-header clicks to the plain OnItemClickListener. It
 * passes the group index rather than the flat row position, then hands the click to the normal
 * handling, which still expands or collapses the group.
 */
package com.example.izaodao_app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * 可展开列表：点击分组时把分组位置交给OnItemClickListener，分组照常展开
 */
public class PinnedHeaderExpandableListView extends ExpandableListView {

	public PinnedHeaderExpandableListView(Context context) {
		super(context);
	}

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean performItemClick(View v, int position, long id) {
		// Turns the flat row into a packed position. For example, with group 0 expanded to two
		// children, flat row 3 is group 1.
		long packed = getExpandableListPosition(position);
		if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_GROUP
				&& getOnItemClickListener() != null) {
			getOnItemClickListener().onItemClick(this, v,
					getPackedPositionGroup(packed), id);
		}
		return super.performItemClick(v, position, id);
	}
}
