/*
 * Volley success callback for the redo-test request. It first dismisses the adapter's loading
 * dialog. If VolleyTool judges the response successful, it opens DoAsksActivity with the review's
 * test id and lesson name; otherwise it shows a reset-failed notice.
 */
package com.example.izaodao_app.adapter;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.example.izaodao_app.activity.DoAsksActivity;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.VolleyTool;
import com.example.izaodao_app.value.ClassReviewObject;

class ReDoTestResponseListener implements Response.Listener<String> {
	final ClassReviewAdapter owner;
	final ClassReviewObject reviewObject;

	ReDoTestResponseListener(ClassReviewAdapter owner, ClassReviewObject reviewObject) {
		this.owner = owner;
		this.reviewObject = reviewObject;
	}

	public void onResponse(String response) {
		this.owner.loadingDialog.dismiss();
		ILog.print("URL_DOASK_ReDoTest  onResponse:" + response);
		if (VolleyTool.getInstance(this.owner.context).isSucess(response)) {
			Intent intent = new Intent(this.owner.context, DoAsksActivity.class);
			intent.putExtra("test", this.reviewObject.getTest());
			intent.putExtra("lessionName", this.reviewObject.getName());
			this.owner.context.startActivity(intent);
			// The cast requires the adapter's context to be an Activity, since MyTransition.ComeIn
			// is given one here.
			MyTransition.ComeIn((Activity)this.owner.context);
		} else {
			ILog.tool(this.owner.context, "重置失败");
		}
	}
}
