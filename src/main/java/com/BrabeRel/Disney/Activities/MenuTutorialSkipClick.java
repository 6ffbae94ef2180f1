/*
 * Skip button of the menu tutorial: it dismisses tutorialView, then records through ActivityHelper
 * that the tutorial has been shown.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

class MenuTutorialSkipClick implements View.OnClickListener {
  final NavigationDrawerActivity activity;

  MenuTutorialSkipClick(NavigationDrawerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.tutorialView.dismiss();
    // The flag is stored against the activity as context.
    ActivityHelper.setTutorialShown(activity, true);
  }
}
