/*
 * Handles the personal center reply by parsing it into the fragment's personInfo. When parsing
 * succeeds, the account area and logout button are shown, along with the username and avatar; the
 * background task stops in either case.
 */
package com.example.izaodao_app.activity.fragment;

import android.view.View;

import com.android.volley.Response;
import com.example.izaodao_app.json.GetClassPersoncenter;
import com.example.izaodao_app.util.InitImageLoader;

class PersonCenterListener implements Response.Listener<String> {
    final PersonerFragment fragment;

    PersonCenterListener(PersonerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        onPersonCenterResponse(response);
    }

    public void onPersonCenterResponse(String response) {
        fragment.personInfo = GetClassPersoncenter.getClassPersonCenter(response);
        // A failed parse leaves personInfo null and the account views as they were, so they stay
        // hidden until a later success.
        if (fragment.personInfo != null) {
            fragment.accountArea.setVisibility(View.VISIBLE);
            fragment.logoutButton.setVisibility(View.VISIBLE);

            //通网络获取用户名字、头像
            fragment.usernameText.setText(fragment.personInfo.getUsername());
            InitImageLoader.getInstance().disPlayImage(fragment.personInfo.getImg(),  //获取头像路径
                    fragment.avatarImage);
        }
        fragment.stopBackgroundTask();
    }

}
