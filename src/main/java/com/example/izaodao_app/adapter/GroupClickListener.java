/*
 * Handles a tap on a group header. It reads the group index from the header's tag and clears the
 * check flag of every group and child. It then checks only that group and passes its name to the
 * adapter's callback. Without a callback, nothing changes.
 */
package com.example.izaodao_app.adapter;

import android.view.View;

class GroupClickListener implements View.OnClickListener {
    final DownloadTypeAdapter adapter;

    GroupClickListener(DownloadTypeAdapter downloadTypeAdapter) {
        adapter = downloadTypeAdapter;
    }

    @Override
    public void onClick(View v) {
        int pos = (Integer) v.getTag();
        if (adapter.listener != null) {
            for (int i = 0; i < adapter.groupItems.size(); i++) {
                adapter.groupItems.get(i).setCheck(false);
                for (int j = 0; j < adapter.groups.get(i).size(); j++) {
                    adapter.groups.get(i).get(j).setCheck(false);
                }
            }
            adapter.groupItems.get(pos).setCheck(true);
            adapter.listener.onResult(adapter.groupItems.get(pos).getName());
        }
    }
}
