/*
 * Background thread that checks the static flag PersonerFragment.loginRefreshed every 500 ms until
 * the fragment leaves its activity. Once the flag is set, the thread clears it, refreshes the
 * fragment if logged in and stops.
 */
package com.example.izaodao_app.activity.fragment;

import android.util.Log;

/**
 * 轮询刷新标记，标记置位后刷新页面
 */
class LoginRefreshThread extends Thread {
    final PersonerFragment fragment;

    LoginRefreshThread(PersonerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        while (fragment.getActivity() != null) { // once its fragment is gone, the mark is left to the one shown
            try {
                if (PersonerFragment.loginRefreshed) {
                    // Clearing the flag before the refresh means later polls do not refresh again
                    // for the same setting.
                    PersonerFragment.loginRefreshed = false;
                    fragment.refreshIfLoggedIn();
                    break;
                }
                sleep(500);
            } catch (Exception e) {
                // Any exception, including an interrupted sleep, is only logged, and polling
                // continues.
                Log.e(fragment.getFragmentName(), "CheckInternet");
            }
        }
    }
}
