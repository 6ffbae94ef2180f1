/*
 * Routes a click on its bound view to MoreAppActivity.setRetry, with ButterKnife debouncing so
 * rapid taps within one frame retry once.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreAppRetryButtonListener extends DebouncingOnClickListener {
  final MoreAppActivity_ViewBinding binding;

  final MoreAppActivity activity;

  MoreAppRetryButtonListener(MoreAppActivity_ViewBinding binding, MoreAppActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setRetry();
  }
}
