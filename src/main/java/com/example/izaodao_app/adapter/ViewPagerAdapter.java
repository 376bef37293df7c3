/*
 * Pages a list of prepared views, adding each to the container when it is instantiated and
 * removing it when destroyed. After notifyDataSetChanged, getItemPosition answers POSITION_NONE
 * for as many calls as there are pages. The pager therefore drops and rebuilds its pages, so
 * changes to the views list show up.
 */
package com.example.izaodao_app.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
	public ArrayList<View> views;
	// pages still to be reported as changed after the last notifyDataSetChanged()
	private int removeCount = 0;

	public ViewPagerAdapter(ArrayList<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return this.views.size();
	}

	@Override
	public int getItemPosition(Object object) {
		if (this.removeCount <= 0) {
			return super.getItemPosition(object);
		}
		this.removeCount--;
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = this.views.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void notifyDataSetChanged() {
		// Example: with three pages, the next three getItemPosition calls return POSITION_NONE,
		// and later calls get the default answer again.
		this.removeCount = getCount();
		super.notifyDataSetChanged();
	}
}
