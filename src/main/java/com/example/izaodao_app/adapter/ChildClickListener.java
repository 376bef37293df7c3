/*
 * Handles a tap on a child entry in the download type list. The group index comes from the tapped
 * view's tag and the child index from its inner text view's tag. It clears every group and child
 * check flag, checks only the tapped child, and reports "groupName/childName" to the adapter's
 * callback.
 */
package com.example.izaodao_app.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.izaodao_app.R;

class ChildClickListener implements View.OnClickListener {
    final DownloadTypeAdapter adapter;

    ChildClickListener(DownloadTypeAdapter downloadTypeAdapter) {
        adapter = downloadTypeAdapter;
    }

    @Override
    public void onClick(View v) {
        int parentPos = (Integer) v.getTag();
        TextView textView = (TextView) v.findViewById(R.id.bluebutton);
        int position = (Integer) textView.getTag();

        // With no callback set, no check flag changes and nothing is reported.
        if (adapter.listener != null) {
            for (int i = 0; i < adapter.groupItems.size(); i++) {
                adapter.groupItems.get(i).setCheck(false);
                for (int j = 0; j < adapter.groups.get(i).size(); j++) {
                    adapter.groups.get(i).get(j).setCheck(false);
                }
            }
            adapter.groups.get(parentPos).get(position).setCheck(true);
            adapter.listener.onResult(adapter.groupItems.get(parentPos).getName() + "/" + adapter.groups.get(parentPos).get(position).getName());
        }

    }
}
