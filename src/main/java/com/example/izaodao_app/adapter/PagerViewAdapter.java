/*
 * Pages a fixed list of prebuilt views. instantiateItem adds the view at a position to the
 * container and returns that same view as the page key, which isViewFromObject matches by
 * identity. destroyItem removes it again. A view that already has a parent makes addView throw.
 */
package com.example.izaodao_app.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class PagerViewAdapter extends PagerAdapter {


    public ArrayList<View> pageViews;
    public Activity activity;
    public PagerViewAdapter(ArrayList<View> pageViews,Activity activity) {
        this.pageViews=pageViews;
        this.activity=activity;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position){
        View view=pageViews.get(position);
        container.addView(view);
        return view;
    }




    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewGroup) container).removeView(pageViews.get(position));

    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
