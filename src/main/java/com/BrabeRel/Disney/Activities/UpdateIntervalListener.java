/*
 * Converts the checked radio button into one of the activity's interval values and saves it
 * through ActivityHelper.
 */
package com.BrabeRel.Disney.Activities;

import android.widget.RadioGroup;

import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

/**
 * Stores the album refresh interval in days for the checked radio button.
 */
class UpdateIntervalListener implements RadioGroup.OnCheckedChangeListener {
    final SettingActivity activity;

    UpdateIntervalListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Default for any id not matched below, including radio_every_day and -1 when the group is
        // cleared.
        int interval = activity.dayInterval;
        if (checkedId == R.id.radio_every_time) {
            interval = activity.timeInterval;
        } else if (checkedId == R.id.radio_every_week) {
            interval = activity.weekInterval;
        } else if (checkedId == R.id.radio_every_month) {
            interval = activity.monthInterval;
        }
        ActivityHelper.setUpdateInterval(activity, interval);
    }
}
