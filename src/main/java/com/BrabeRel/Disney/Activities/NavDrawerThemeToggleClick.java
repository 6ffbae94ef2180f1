package com.BrabeRel.Disney.Activities;

import android.view.View;

import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

/**
 * Day/night toggle in the navigation drawer. When the stored mode is 1, it shows the night icon
 * and stores 0. For any other value, it shows the day icon and stores 1, so a stored 5 also
 * becomes 1. It then calls openNavigation.
 */
class NavDrawerThemeToggleClick implements View.OnClickListener {
   final NavigationDrawerActivity activity;

   NavDrawerThemeToggleClick(NavigationDrawerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.dayNightIcon.invalidate();
      // Only a stored 1 counts as the current mode here; every other value falls to the else
      // branch.
      if (ActivityHelper.getThemeMode(this.activity) == 1) {
         this.activity.dayNightIcon.setImageResource(R.drawable.vac_night);
         ActivityHelper.setThemeMode(this.activity, 0);
      } else {
         this.activity.dayNightIcon.setImageResource(R.drawable.vac_day);
         ActivityHelper.setThemeMode(this.activity, 1);
      }

      this.activity.openNavigation();
   }
}
