/*
 * Positive-button handler of the delete-all dialog: it reaches the activity through the parent
 * DeleteAllClickListener, calls deleteAll, and turns any exception into a failure notice and a log
 * entry.
 */
package com.example.izaodao_app.activity;

import android.util.Log;
import android.view.View;

import com.example.izaodao_app.util.ILog;

class DeleteConfirmListener implements View.OnClickListener {
	final DeleteAllClickListener parent;
	DeleteConfirmListener(DeleteAllClickListener parent) {
		this.parent = parent;
	}
	@Override
	public void onClick(View v) {
		try {
			parent.activity.deleteAll();
		} catch (Exception e) {
			ILog.makeText("删除失败");
			Log.e(parent.activity.getPageName(), "Handler-->DELETEONLY");
		}
	}
}
