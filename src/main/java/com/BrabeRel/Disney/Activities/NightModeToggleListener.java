/*
 * Dialog button handler that switches the stored theme mode between 0 and 1, sets the matching day
 * or night icon, and then reopens the navigation drawer.
 */
package com.BrabeRel.Disney.Activities;

import android.content.DialogInterface;

import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

class NightModeToggleListener implements DialogInterface.OnClickListener {
    final NavigationDrawerActivity activity;

    NightModeToggleListener(NavigationDrawerActivity navigationDrawerActivity) {
        activity = navigationDrawerActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.dayNightIcon.invalidate();

        // Mode 1 switches to 0 with the night icon; any other stored value switches to 1 with the
        // day icon.
        if(ActivityHelper.getThemeMode(activity) == 1){
            activity.dayNightIcon.setImageResource(R.drawable.vac_night);
            ActivityHelper.setThemeMode(activity, 0);
        }
        else{
            activity.dayNightIcon.setImageResource(R.drawable.vac_day);
            ActivityHelper.setThemeMode(activity, 1);
        }

        // Called after the new mode is saved, so the reopened drawer follows the new theme.
        activity.openNavigation();
    }
}
