/*
 * Replays the current play-history entry when it is a class: a network entry requests its video
 * URL again by lesson id and title, while a local entry plays its stored path directly.
 */
package com.example.izaodao_app.activity.fragment;

import android.view.View;

import com.example.izaodao_app.util.GoToViedeoView;

/**
 * 播放课程点击监听
 */
class PlayClassClickListener implements View.OnClickListener {
    final OldClassReviewFragment fragment;

    PlayClassClickListener(OldClassReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when there is no history or the entry is not a class.
        if (fragment.playingHistory != null && fragment.playingHistory.isClass()) {
            if (fragment.playingHistory.isNet()) {
                fragment.requestVideoUrl(fragment.playingHistory.getLessionId(), fragment.playingHistory.getTitle());
            } else {
                GoToViedeoView.goToViedeoNative(fragment.getActivity(), fragment.playingHistory.getPath());
            }
        }
    }
}
