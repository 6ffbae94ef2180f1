/*
 * Routes a click on its bound view to MoreAppActivity.setHomeBack; ButterKnife debouncing drops a
 * second tap before the next frame.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreAppHomeBackListener extends DebouncingOnClickListener {
  final MoreAppActivity_ViewBinding binding;

  final MoreAppActivity activity;

  MoreAppHomeBackListener(MoreAppActivity_ViewBinding binding, MoreAppActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setHomeBack();
  }
}
