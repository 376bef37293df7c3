/*
 * Base screen that the app's activities extend. It shares a loading dialog that is created on
 * first use, a per-page name, keyboard dismissal and lifecycle hooks. getPageName supplies the
 * local class name. That name is the analytics page key in onResume and onPause, and also the tag
 * under which network requests are cancelled in onPause, so subclasses tag their requests with it.
 * Every touch passes through dispatchTouchEvent before normal delivery. onDestroy clears the
 * handler's queue and drops the dialog reference.
 */
package com.example.izaodao_app.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.example.izaodao_app.dialog.LoadingDialog;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.VolleyTool;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity {
	LoadingDialog progressDialog;
	
	// 弹出等待框
	void showProgressDialog() {
		// The dialog is created once and reused; onDestroy resets the field to null, so the next
		// call after that builds a new one.
		if(progressDialog == null){
			progressDialog = LoadingDialog.create(this);
		}
		
		progressDialog.show();
	}
	
	// 关闭等待框
	public void dismissLoadingDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	
	// 获取当前页面的页面名称
	public String getPageName(){
		// The class name relative to the application package, so each subclass gets its own key.
		return this.getLocalClassName();
	}
	
	// 通过ID获取string.xml中的字段
	public String getStringById(int id){
		return getResources().getString(id);
	}
	
	// 通过ID获取color.xml中的值
	public int getColorById(int id){
		return getResources().getColor(id);
	}
	
	// 系统发消息线程
	public void startCacheWork(){
		new MessageSendThread(this).start();
	}
	
	// 启动后台处理线程
	public void startLoadWork(){
		new BaseMessageThread(this).start();
	}
	
	// 在界面里面不使用系统的hander
	Handler handler = new ActivityHandler(this);

	public final int RESULT_BASE = 1000000;
	final int RESULT_BASE_ALT = 1000001;
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only a finger-down press is checked, so the keyboard is hidden at most once per gesture,
		// and the event is always passed on unchanged.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View view = getCurrentFocus();
			if (isOutsideEditText(view, ev)) {
				hideKeyboard(view.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	// 判断触摸点是否在输入框之外
	private boolean isOutsideEditText(View v, MotionEvent event) {
		boolean state = false;
		// Returns false unless the focused view is an EditText, so touches while other views hold
		// focus never hide the keyboard.
		if (v != null && (v instanceof EditText)) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int left = l[0];
			int top = l[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			// Bounds are exclusive, so a touch exactly on the field's edge counts as outside and
			// hides the keyboard.
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				state = false;
			} else {
				state = true;
			}
		}
		return state;
	}

	private void hideKeyboard(IBinder token) {
		// A view not attached to a window gives a null token, which is skipped.
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		// The exit transition runs after finish for every subclass.
		MyTransition.ComeOut(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getPageName());
		MobclickAgent.onResume(BaseActivity.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page end is logged before the session pause, the reverse of onResume's order; the page's
		// network requests are then cancelled under the same page name.
		MobclickAgent.onPageEnd(getPageName());
		MobclickAgent.onPause(this);

		// 取消本页面所有网络请求
		VolleyTool.getInstance(BaseActivity.this).cancelAll(getPageName());
	}
	
	/* 界面销毁时释放资源 */
	@Override
	public void onDestroy() {
		// Passing null to removeCallbacksAndMessages drops every pending callback and message, so
		// nothing queued runs against a destroyed screen.
		super.onDestroy();
		
		startLoadWork();
		
		// 置空等待框
		progressDialog = null;
		
		// 清空本界面所有与UI界面的交互跟绑定
		handler.removeCallbacksAndMessages(null);
	}
}
