/*
 * Puts the calendar toggle button's icon back when the calendar popup closes, whether the user
 * tapped outside it or code dismissed it.
 */
package com.example.izaodao_app.activity.fragment;

import android.widget.PopupWindow;

import com.example.izaodao_app.R;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final OnlineClassFragment fragment;

    PopupDismissListener(OnlineClassFragment fragment) {
        this.fragment = fragment;
    }

    // 弹出框关闭时恢复按钮图标
    @Override
    public void onDismiss() {
        fragment.calendarToggleButton.setImageResource(R.drawable.btn_drawer);
    }
}
