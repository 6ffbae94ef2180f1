package com.BrabeRel.Disney.Activities;

import android.widget.CompoundButton;

import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

/**
 * The day/night switch: on stores night mode (1), off stores day mode (0).
 */
class ThemeModeToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    ThemeModeToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ActivityHelper.setThemeMode(activity, isChecked ? 1 : 0);
        // The mode is applied when screens are created, so the album list is reopened.
        activity.openNavigation();
    }
}
