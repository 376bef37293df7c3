/*
 * Handles messages on the home fragment's handler: what 1 advances the banner pager, 2 shows a
 * network-error toast and 3 calls onDataLoaded; any other code is ignored.
 */
package com.example.izaodao_app.activity.fragment;

import android.os.Handler;
import android.os.Message;

import com.example.izaodao_app.util.MyToast;

/**
 * HomeFragment主线程消息处理
 */
class HomeFragmentHandler extends Handler {
    final HomeFragment fragment;

    HomeFragmentHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // 轮播图翻页消息
                if (fragment.banners != null) fragment.scrollToPage(fragment.banners.size());
                break;
            case 2:
                // 网络错误消息
                MyToast.ShowToast(fragment.hostActivity, "网络异常!");
                break;
            case 3:
                fragment.onDataLoaded();
                break;
        }
        super.handleMessage(msg);
    }
}
