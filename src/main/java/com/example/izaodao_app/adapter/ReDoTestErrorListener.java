package com.example.izaodao_app.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

/**
 * Volley error callback for the redo-test request. It logs the error message, dismisses the
 * adapter's loading dialog, which must already exist, and shows a reset-failed notice.
 */
class ReDoTestErrorListener implements Response.ErrorListener {
	final ClassReviewAdapter owner;

	ReDoTestErrorListener(ClassReviewAdapter owner) {
		this.owner = owner;
	}

	public void onErrorResponse(VolleyError error) {
		ILog.e(this.owner.TAG, error.getMessage());
		this.owner.loadingDialog.dismiss();
		ILog.tool(this.owner.context, "重置失败");
	}
}
