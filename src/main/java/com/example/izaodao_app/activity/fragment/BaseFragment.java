/*
 * Base fragment that owns a LoadingHandler and a loading dialog field. Background-task start and
 * stop requests are sent from short-lived threads. Every network request tagged with
 * getFragmentName is cancelled in onPause, and any queued handler work is dropped in onDestroy.
 */
package com.example.izaodao_app.activity.fragment;

import android.os.Handler;
import android.support.v4.app.Fragment;

import com.example.izaodao_app.dialog.LoadingDialog;
import com.example.izaodao_app.util.VolleyTool;

public class BaseFragment extends Fragment {

	LoadingDialog progressDialog;

	public final int taskMessageId = 1000000;

	final int refreshMessageId = 1000001;

	Handler handler;

	public BaseFragment() {
		super();
		// The handler is created in the constructor, so it exists before any lifecycle callback or
		// background thread can reach it.
		handler = new LoadingHandler(this);
	}

	public String getFragmentName() {
		return this.getClass().getSimpleName();
	}

	/**
	 * 启动后台任务
	 */
	public void startBackgroundTask() {
		// 启动线程发送消息
		new SendStartMessageThread(this).start();
	}

	/**
	 * 停止后台任务
	 */
	public void stopBackgroundTask() {
		// 启动线程发送消息
		new SendStopMessageThread(this).start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stop is requested before the handler queue is cleared, but it runs on a new thread, so
		// its message may arrive after the clear.
		this.stopBackgroundTask();
		progressDialog = null;
		this.handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancels by the simple class name, so only requests tagged with that same name are
		// dropped.
		VolleyTool.getInstance(getActivity()).cancelAll(getFragmentName());
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
