package com.BrabeRel.Disney.Activities;

import android.view.View;

/**
 * Dismisses the current tutorial step and moves on to the search tutorial.
 */
class NavDrawerRefreshClick implements View.OnClickListener {
   final NavigationDrawerActivity activity;

   NavDrawerRefreshClick(NavigationDrawerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.tutorialView.dismiss();
      this.activity.showSearchTutorial();
   }
}
