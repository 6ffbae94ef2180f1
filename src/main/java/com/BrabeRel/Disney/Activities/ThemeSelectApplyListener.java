package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on the apply control of ThemeSelectActivity to ApplyTheme; ButterKnife debouncing
 * drops repeat taps before the next frame, so it runs once.
 */
class ThemeSelectApplyListener extends DebouncingOnClickListener {
  final ThemeSelectActivity_ViewBinding binding;

  final ThemeSelectActivity activity;

  ThemeSelectApplyListener(ThemeSelectActivity_ViewBinding binding, ThemeSelectActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.ApplyTheme();
  }
}
