/*
 * Handles the server reply to an end-leave request. If VolleyTool judges the reply successful, the
 * captured group's first record gets status "3", which shows as revoked and hides its button, and
 * the list redraws. Otherwise the server's message is shown.
 */
package com.example.izaodao_app.adapter;

import com.android.volley.Response;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.VolleyTool;

class RevokeResponseListener implements Response.Listener<String> {
    final SenateAskTimeAdapter adapter;
    final int position;

    RevokeResponseListener(SenateAskTimeAdapter senateAskTimeAdapter,
                           int position) {
        adapter = senateAskTimeAdapter;
        this.position = position;
    }

    @Override
    public void onResponse(String response) {
        if (VolleyTool.getInstance(adapter.context).isSucess(response)) {
            adapter.groups.get(position).get(0).setStatus("3");
            adapter.notifyDataSetChanged();
        } else {
            ILog.makeText(VolleyTool.getInstance(adapter.context).getMsg(response));
        }
    }
}
