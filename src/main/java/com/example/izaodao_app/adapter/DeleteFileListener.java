/*
 * Click handler that passes the stored path to OpenVideoFile.myDeleteFile and then calls
 * notifyDataSetChanged on the owning ClassReviewAdapter. If the call throws, it shows a failure
 * toast and logs an error instead, and the list is not refreshed.
 */
package com.example.izaodao_app.adapter;

import android.util.Log;
import android.view.View;

import com.example.izaodao_app.util.MyToast;
import com.example.izaodao_app.util.OpenVideoFile;

class DeleteFileListener implements View.OnClickListener {
	final ClassReviewAdapter owner;
	final String filePath;

	DeleteFileListener(ClassReviewAdapter owner, String filePath) {
		this.owner = owner;
		this.filePath = filePath;
	}

	public void onClick(View v) {
		try {
			OpenVideoFile.myDeleteFile(this.filePath);
			this.owner.notifyDataSetChanged();
		} catch (Exception e) {
			MyToast.ShowToast(this.owner.context, "删除失败");
			Log.e(this.owner.TAG, "Handler-->DELETEONLY");
		}
	}
}
