/*
 * Opens the revoke confirmation dialog for the group whose index getChildView stored as the tapped
 * button's tag.
 */
package com.example.izaodao_app.adapter;

import android.view.View;

class RevokeButtonClickListener implements View.OnClickListener {
    final SenateAskTimeAdapter adapter;
    RevokeButtonClickListener(SenateAskTimeAdapter senateAskTimeAdapter) {
        this.adapter = senateAskTimeAdapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        adapter.showRevokeDialog(position);
    }
}
