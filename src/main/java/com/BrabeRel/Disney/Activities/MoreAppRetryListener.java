/*
 * Routes a click on its bound view to MoreAppActivity.setRetry; ButterKnife debouncing drops a
 * repeat tap before the next frame.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreAppRetryListener extends DebouncingOnClickListener {
  final MoreAppActivity_ViewBinding binding;

  final MoreAppActivity activity;

  MoreAppRetryListener(MoreAppActivity_ViewBinding binding, MoreAppActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setRetry();
  }
}
