package com.BrabeRel.Disney.Activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.BrabeRel.Disney.Service.DailyAlarmReceiver;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

/**
 * Stores whether the daily release (anniversary) notification runs.
 */
class ReleaseNotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    ReleaseNotificationToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ActivityHelper.setReleaseNotificationEnabled(activity, isChecked);
        // Off cancels the daily alarm (request code 123, as in SplashActivity); on lets the next
        // launch schedule it again.
        if (!isChecked) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 123,
                    new Intent(activity, DailyAlarmReceiver.class),
                    PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            if (pendingIntent != null) {
                ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
                pendingIntent.cancel();
            }
        }
    }
}
