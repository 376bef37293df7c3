/*
 * Pages a fixed list of banner ImageViews. Each page is added to the container when instantiated,
 * given an ImageClickListener for its position, and removed in destroyItem. A click opens
 * WebActivity at the link HomeFragment.bannerLinks holds for that position; the link is passed
 * through the static MyDB.WebUrl field.
 */
package com.example.izaodao_app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.izaodao_app.activity.WebActivity;
import com.example.izaodao_app.activity.fragment.HomeFragment;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
	public ArrayList<ImageView> imageViews;
	public Activity activity;

	public ImagePagerAdapter(ArrayList<ImageView> imageViews, Activity activity) {
		this.imageViews = imageViews;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.imageViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		container.addView(this.imageViews.get(position));
		this.imageViews.get(position).setOnClickListener(new ImageClickListener(this, position));
		return this.imageViews.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewGroup)container).removeView(this.imageViews.get(position));
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The page objects are the image views themselves, so identity comparison matches a page
		// to its view.
		return arg0 == arg1;
	}

	public void openWebPage(int position) {
		// Links are indexed by the same position as imageViews, so both lists must line up. When
		// there are no links, the click does nothing.
		if (HomeFragment.bannerLinks != null) {
			MyDB.WebUrl = HomeFragment.bannerLinks[position];
			Intent intent = new Intent(this.activity, WebActivity.class);
			this.activity.startActivity(intent);
			MyTransition.ComeIn(this.activity);
		}
	}
}
