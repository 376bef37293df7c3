/*
 * A fragment with three entry buttons: the download manager, the wrong-answer book and the grammar
 * app. The first two open screens inside this app with the shared transition; the third launches
 * the separate app or offers to download it. Each tap logs its own analytics event. Page timing is
 * reported as a start and end pair in onResume and onPause under the name from getFragmentName.
 */
package com.example.izaodao_app.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.izaodao_app.R;
import com.example.izaodao_app.activity.DownloadManagerActivity;
import com.example.izaodao_app.activity.ErrorAnswersActivity;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.OpenAPK;
import com.umeng.analytics.MobclickAgent;

public class SchoolbagFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Cached in onCreateView so the click handlers reuse the host activity.
     */
    private Activity activity;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_schoolbag, container, false);
        // The fragment is the listener for all three buttons; onClick tells them apart by view id.
        view.findViewById(R.id.myschoolbag_btn_download).setOnClickListener(this);
        view.findViewById(R.id.myschoolbag_btn_error).setOnClickListener(this);
        view.findViewById(R.id.myschoolbag_btn_yufaku).setOnClickListener(this);
        activity = getActivity();
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.myschoolbag_btn_download:
            MobclickAgent.onEvent(getActivity(), com.example.izaodao_app.api.AnalyticsEvent.downManager);
            startActivity(new Intent(activity, DownloadManagerActivity.class));
            MyTransition.ComeIn(activity);
            break;
        case R.id.myschoolbag_btn_error:
            MobclickAgent.onEvent(getActivity(), com.example.izaodao_app.api.AnalyticsEvent.wrongTest);
            startActivity(new Intent(activity, ErrorAnswersActivity.class));
            MyTransition.ComeIn(activity);
            break;
        case R.id.myschoolbag_btn_yufaku:
            MobclickAgent.onEvent(getActivity(), com.example.izaodao_app.api.AnalyticsEvent.grammarCool);
            // The launch needs both the package and activity name; if the app is missing, the URL
            // and file name are used for the download prompt.
            OpenAPK.openSoft("com.izaodao", "com.izaodao.MainActivity", MyDB.URL_JPCOOL, getActivity(), "yufaku.apk", "您手机中没有安装语法酷客户端,是否现在下载");
            break;
        default:
            break;
        }
    }
    
	@Override
	public void onPause() {
		super.onPause();
		// onPageEnd must pair with the onPageStart in onResume under the same name, or page time
		// is not recorded.
		MobclickAgent.onPageEnd(getFragmentName()); // parent 中name
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getFragmentName()); // parent 中name
	}
}
