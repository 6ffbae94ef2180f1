/*
 * Persists the release notification switch's state through ActivityHelper on every change.
 */
package com.BrabeRel.Disney.Activities;

import android.widget.CompoundButton;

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
        // The stored flag follows the switch directly: checked stores true, unchecked stores
        // false.
        ActivityHelper.setReleaseNotificationEnabled(activity, isChecked);
    }
}
