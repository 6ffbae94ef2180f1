/*
 * Persists the notification switch's new state through ActivityHelper each time the switch
 * changes.
 */
package com.BrabeRel.Disney.Activities;

import android.widget.CompoundButton;

import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

/**
 * Stores whether notifications may be shown; every notification path checks it.
 */
class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    NotificationToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Writes the new state at once, so nothing needs to be saved when the screen closes.
        ActivityHelper.setNotificationEnabled(activity, isChecked);
    }
}
