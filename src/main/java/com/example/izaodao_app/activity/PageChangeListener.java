/*
 * Follows page changes in MainActivity's ViewPager. Any page other than index 3 selects its bottom
 * indicator dot, and reaching the fourth page (index 3) hides the indicator row. Scroll offsets
 * and scroll-state changes are ignored.
 */
package com.example.izaodao_app.activity;

import android.view.View;

class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
       final MainActivity activity;

       PageChangeListener(MainActivity mainActivity) {
           activity = mainActivity;
       }

       @Override
       public void onPageSelected(int position) {

           // 判定是否已滚动到第四张图片
           if (position != 3) {

               // 设置底部指示点
               activity. setIndicatorSelected(position);
           } else {
                activity.indicatorLayout.setVisibility(View.GONE);
           }

       }

       @Override
       public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
       }

       @Override
       public void onPageScrollStateChanged(int state) { }
    }
