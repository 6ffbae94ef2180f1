package com.BrabeRel.Disney.Activities;

import android.view.View;

import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

class LyricsScrollingClickListener implements View.OnClickListener {
  final LyricsScrollingActivity activity;

  LyricsScrollingClickListener(LyricsScrollingActivity activity) {
    this.activity = activity;
  }

  /**
   * Closes the activity's dialog first, then re-enables the activity through ActivityHelper.
   */
  @Override
  public void onClick(View view) {
    this.activity.dialog.dismiss();
    ActivityHelper.setEnabled(this.activity, true);
  }
}
