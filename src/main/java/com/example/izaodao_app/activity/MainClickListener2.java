package com.example.izaodao_app.activity;

import android.view.View;

class MainClickListener2 implements View.OnClickListener {
   final MainActivity activity;

    MainClickListener2(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void onClick(View paramView) {
        activity.startLoadThreadOnce();
    }
}
