package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on the back control of ThemeSelectActivity to SetBack, with ButterKnife
 * debouncing so taps within one frame run it once.
 */
class ThemeSelectBackListener extends DebouncingOnClickListener {
  final ThemeSelectActivity_ViewBinding binding;

  final ThemeSelectActivity activity;

  ThemeSelectBackListener(ThemeSelectActivity_ViewBinding binding, ThemeSelectActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.SetBack();
  }
}
