/*
 * Runs when the revoke dialog's positive button is tapped. It submits the end-leave request for
 * the group position captured when the dialog was built.
 */
package com.example.izaodao_app.adapter;

import android.view.View;

class RevokeConfirmClickListener implements View.OnClickListener {
    final SenateAskTimeAdapter adapter;
    final int position;

    RevokeConfirmClickListener(
            SenateAskTimeAdapter senateAskTimeAdapter, int position) {
        adapter = senateAskTimeAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.submitEndLeave(position);
    }
}
