/*
 * Routes a click on its bound view to MoreAppActivity.setHomeBack, with ButterKnife debouncing so
 * taps in the same frame trigger it once.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreAppHomeBackButtonListener extends DebouncingOnClickListener {
  final MoreAppActivity_ViewBinding binding;

  final MoreAppActivity activity;

  MoreAppHomeBackButtonListener(MoreAppActivity_ViewBinding binding, MoreAppActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setHomeBack();
  }
}
