/*
 * Routes a click on its bound view to TodayReleaseActivity.ShowDatePicker; ButterKnife debouncing
 * drops repeat taps before the next frame, so a quick double tap calls it only once.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TodayReleaseDatePickerListener extends DebouncingOnClickListener {
  final TodayReleaseActivity_ViewBinding binding;

  final TodayReleaseActivity activity;

  TodayReleaseDatePickerListener(TodayReleaseActivity_ViewBinding binding,
                                 TodayReleaseActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.ShowDatePicker();
  }
}
