/*
 * Polls on a background thread until more than 4000 ms have passed since MainActivity.startTime,
 * then calls startLoadThreadOnce and stops. If hasStarted is already true, it returns without
 * starting the load.
 */
package com.example.izaodao_app.activity;

import com.example.izaodao_app.util.ILog;

class DecideTimeThread extends Thread {
    final MainActivity activity;

    DecideTimeThread(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void run() {
        do {
            if (activity.hasStarted) {
                return;
            }

            try {

                long millis = System.currentTimeMillis() - activity.startTime;
                if (millis > 4000) {
                    activity.startLoadThreadOnce();
                    break;
                }

            } catch (Exception e) {
                // An exception during the time check also triggers the load, so the splash still
                // moves on.
                activity.startLoadThreadOnce();
                ILog.e(activity.getPageName(), "decideTime()", e);
            }
        } while (true);


    }
}
