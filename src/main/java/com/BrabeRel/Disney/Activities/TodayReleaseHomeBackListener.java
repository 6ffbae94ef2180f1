package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes the back-home control to setHomeBack. Debouncing keeps rapid taps from running it twice.
 */
class TodayReleaseHomeBackListener extends DebouncingOnClickListener {
  final TodayReleaseActivity_ViewBinding binding;

  final TodayReleaseActivity activity;

  TodayReleaseHomeBackListener(TodayReleaseActivity_ViewBinding binding, TodayReleaseActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setHomeBack();
  }
}
