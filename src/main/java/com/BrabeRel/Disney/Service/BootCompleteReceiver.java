/*
 * Restarts the notification service and makes sure the daily release alarm exists. Below Android
 * O, with notifications enabled, it stops and then starts NotificationService. When release
 * notifications are enabled, it looks up the alarm to DailyAlarmReceiver under request code 123
 * and schedules that alarm only if the lookup finds nothing.
 */
package com.BrabeRel.Disney.Service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

import java.util.Calendar;

public class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("_Boot_complet_receiver_", "received");
        // This runs only below Android O, and the running service is stopped before it is started
        // again.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.O) && ((ActivityHelper.isNotificationEnabled(context) == true))) {
            intent = new Intent(context, NotificationService.class);
            context.stopService(intent);
            intent = new Intent(context, NotificationService.class);
            context.startService(intent);
        }
        if (ActivityHelper.isReleaseNotificationEnabled(context) == true) {
            Intent alarmIntent = new Intent(context, DailyAlarmReceiver.class);
            // FLAG_NO_CREATE only checks whether the daily alarm already exists
            if (PendingIntent.getBroadcast(context, 123, alarmIntent, PendingIntent.FLAG_NO_CREATE) != null) {
                Log.d("_Boot_complet_receiver_", "Working");
            } else {
                Log.d("_Boot_complet_receiver_", "not Working");
                // Request code 123 and the same intent match the lookup above, so a later run
                // finds this alarm and does not add another.
                PendingIntent broadcast = PendingIntent.getBroadcast(context, 123, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                Calendar calendar = Calendar.getInstance();
                // With AM_PM set to AM this gives 1:00:00 AM today, repeating every 24 hours.
                calendar.set(Calendar.HOUR, 1);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.AM_PM, Calendar.AM);
                ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, broadcast);
            }
        }
    }
}
