/*
 * Handles a failed end-leave request. It logs the error message under the adapter's tag and shows
 * a message asking the user to check the network. The list data stays unchanged.
 */
package com.example.izaodao_app.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.izaodao_app.util.ILog;

class RevokeErrorListener implements Response.ErrorListener {
    final SenateAskTimeAdapter adapter;

    RevokeErrorListener(SenateAskTimeAdapter senateAskTimeAdapter) {
        this.adapter = senateAskTimeAdapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ILog.e(adapter.tag, error.getMessage());
        ILog.tool(adapter.context,
                "网络请求失败，请检查网络是否开启");
    }
}
