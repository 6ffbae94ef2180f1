/*
 * Routes a click on its bound view to TodayReleaseActivity.change_date; ButterKnife debouncing
 * drops a second tap that arrives before the next frame, so one burst runs it once.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TodayReleaseChangeDateListener extends DebouncingOnClickListener {
  final TodayReleaseActivity_ViewBinding binding;

  final TodayReleaseActivity activity;

  TodayReleaseChangeDateListener(TodayReleaseActivity_ViewBinding binding,
                                 TodayReleaseActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.change_date();
  }
}
