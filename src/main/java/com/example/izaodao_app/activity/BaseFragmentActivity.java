/*
 * A lighter base for fragment-hosting screens. After finish it plays the exit transition, and it
 * sends analytics on resume and pause. On pause it cancels network requests tagged with the page
 * name, and on destroy it dismisses the dialog.
 */
package com.example.izaodao_app.activity;

import android.support.v4.app.FragmentActivity;

import com.example.izaodao_app.dialog.LoadingDialog;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.VolleyTool;
import com.umeng.analytics.MobclickAgent;

public class BaseFragmentActivity extends FragmentActivity {
	private LoadingDialog progressDialog;
	// 获取当前页面的页面名称
	public String getPageName() {
		return this.getLocalClassName();
	}

	// 关闭等待框
	public void dismissLoadingDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void finish() {
		super.finish();
		MyTransition.ComeOut(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);

		// 取消本页面所有网络请求
		VolleyTool.getInstance(this).cancelAll(getPageName());
	}

	/* 界面销毁时释放资源 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissed before the reference is dropped, so a showing dialog is closed first.
		dismissLoadingDialog();
		progressDialog = null;
	}
}
