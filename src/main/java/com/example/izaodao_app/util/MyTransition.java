/*
 * Applies the app's fade animations for entering and leaving screens. Each method must be called
 * right after startActivity or finish to affect that transition.
 */
package com.example.izaodao_app.util;

import android.app.Activity;

import com.example.izaodao_app.R;

public class MyTransition {

    /**
     * 界面切换时的动画
     *
     * @param context 切换进入的界面
     */
    public static void ComeIn(Activity context) {
        context.overridePendingTransition(R.anim.alpha_action, R.anim.alpha_back);
    }

    /**
     * 界面切换时的动画
     *
     * @param context 切换退出的界面
     */
    public static void ComeOut(Activity context) {
        context.overridePendingTransition(R.anim.alpha_finish, R.anim.alpha_finish_action);
    }
}
