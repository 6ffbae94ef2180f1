package com.BrabeRel.Disney.Activities;

import android.widget.CompoundButton;

import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

/**
 * Stores whether a linked song starts playing as soon as the lyrics screen opens.
 */
class AutoPlayToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    AutoPlayToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ActivityHelper.setAutoPlayEnabled(activity, isChecked);
    }
}
