/*
 * Passes the fragment's current activity to SetUpIntent.setWIFI on each click, so the call uses
 * whatever activity the fragment has at click time.
 */
package com.example.izaodao_app.activity.fragment;

import android.view.View;

import com.example.izaodao_app.util.SetUpIntent;

/**
 * 打开WiFi设置点击监听
 */
class WifiSettingsClickListener implements View.OnClickListener {
    final OldClassReviewFragment fragment;

    WifiSettingsClickListener(OldClassReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SetUpIntent.setWIFI(fragment.getActivity());
    }
}
