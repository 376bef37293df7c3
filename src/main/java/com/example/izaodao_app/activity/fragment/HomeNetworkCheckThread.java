/*
 * A background thread that spins until more than 2000 ms have passed since the fragment's
 * lastRefreshTime. Then, if the class list has no answer yet, init is needed and CheckInternet
 * reports 0, it calls retryLoading. In every case it posts message 3 to the UI handler. An
 * exception runs the same steps and logs it.
 */
package com.example.izaodao_app.activity.fragment;

import android.os.Message;

import com.example.izaodao_app.util.CheckInternet;
import com.example.izaodao_app.util.ILog;

/**
 * HomeFragment网络检查和数据加载线程
 */
class HomeNetworkCheckThread extends Thread {
    final HomeFragment fragment;

    HomeNetworkCheckThread(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The loop polls without sleeping and also ends as soon as the fragment becomes
        // initialized.
        while (!fragment.initialized) {
            try {
                long current = System.currentTimeMillis();
                if (current - fragment.lastRefreshTime > 2000) {
                    if (!fragment.classListAnswered && fragment.needsInit) {
                        if (CheckInternet.isNetworkAvailable(fragment.hostActivity) == 0) {
                            fragment.retryLoading();
                        }
                    }
                    Message msg = new Message();
                    msg.what = 3;
                    fragment.uiHandler.sendMessage(msg);
                    // Only the timed path breaks; after an exception the loop keeps going while
                    // the fragment is uninitialized.
                    break;
                }
            } catch (Exception e) {
                if (!fragment.classListAnswered && fragment.needsInit) {
                    if (CheckInternet.isNetworkAvailable(fragment.hostActivity) == 0) {
                        fragment.retryLoading();
                    }
                }
                Message msg = new Message();
                msg.what = 3;
                fragment.uiHandler.sendMessage(msg);
                ILog.e(fragment.getFragmentName(), "decideTime()", e);
            }
        }
    }
}
