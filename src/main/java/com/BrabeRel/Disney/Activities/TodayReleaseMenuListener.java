package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes the menu control to setMenuOpen. Debouncing keeps rapid taps from toggling twice.
 */
class TodayReleaseMenuListener extends DebouncingOnClickListener {
  final TodayReleaseActivity_ViewBinding binding;

  final TodayReleaseActivity activity;

  TodayReleaseMenuListener(TodayReleaseActivity_ViewBinding binding, TodayReleaseActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setMenuOpen();
  }
}
