package com.BrabeRel.Disney.Activities;

import android.view.View;

import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

class FavouriteTutorialSkipListener implements View.OnClickListener {
  final LyricsScrollingActivity activity;

  FavouriteTutorialSkipListener(LyricsScrollingActivity activity) {
    this.activity = activity;
  }

  /**
   * "Skip" of the favourite step: closes the tutorial, then records it as shown.
   */
  @Override
  public void onClick(View view) {
    this.activity.highlightGuide.dismiss();
    ActivityHelper.setLyricsTutorialShown(this.activity, true);
  }
}
