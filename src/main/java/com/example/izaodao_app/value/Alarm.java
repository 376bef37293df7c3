/*
 * Schedules and cancels one wake-up broadcast for each entry in a list of alarm entries, using the
 * held activity to reach the alarm service. setAlarm turns each entry's start date and time into a
 * wall-clock instant and registers a broadcast for it. closeAlarm rebuilds the matching broadcast
 * for each index and cancels it. Both link an entry to its pending intent by list position, so
 * cancelling reaches only alarms set from a list of the same length and order.
 */
package com.example.izaodao_app.value;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class Alarm implements Serializable {

    private Activity mActivity;
    private List<AlarmObject> mAlarmObjectList;

    public Alarm(Activity activity, List<AlarmObject> alarmObjectList) {

        mActivity = activity;
        mAlarmObjectList = alarmObjectList;
    }

    public void closeAlarm() {

        for (int i = 0; i < mAlarmObjectList.size(); i++) {
            // must match the intent used in setAlarm so the scheduled alarm is found
            Intent intent = new Intent("com.example.izaodao_app.ALARM_ALERT");

            // Flag 0 returns the pending intent already registered for this index if there is one,
            // and cancel matches on request code and intent action.
            PendingIntent pIntent = PendingIntent.getBroadcast(mActivity, i, intent, 0);
            AlarmManager am = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
            am.cancel(pIntent);
        }
    }

    public void setAlarm(){

        for (int i = 0; i < mAlarmObjectList.size(); i++) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());

            int year = mAlarmObjectList.get(i).getStart_year();
            // Calendar months count from zero, so a stored month of 3 becomes 2, which is March.
            int month = mAlarmObjectList.get(i).getStart_month() - 1;
            int day = mAlarmObjectList.get(i).getStart_day();
            int hour = mAlarmObjectList.get(i).getStart_hour();
            int minute = mAlarmObjectList.get(i).getStart_minute();

            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, day);
            c.set(Calendar.HOUR_OF_DAY, hour);
            c.set(Calendar.MINUTE, minute);
            // Zeroing seconds and milliseconds makes the alarm fire at the start of the minute
            // instead of at the current second.
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);

            AlarmManager am = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent("com.example.izaodao_app.ALARM_ALERT");
            intent.putExtra("", "");


            // Request code i ties the alarm to the entry's index, and FLAG_CANCEL_CURRENT drops
            // any earlier pending intent with that index so the new time replaces it.
            PendingIntent pIntent = PendingIntent.getBroadcast(mActivity, i, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            // RTC_WAKEUP fires at wall-clock time even while the device sleeps, and a start time
            // already in the past fires at once.
            am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pIntent);

        }
    }
}
