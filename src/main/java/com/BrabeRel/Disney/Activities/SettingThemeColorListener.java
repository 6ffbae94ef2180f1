/*
 * Forwards a click on the bound view to SettingActivity.setThemeColor, keeping the binding and
 * activity it was built with; the debouncing base filters rapid repeat clicks.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingThemeColorListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;

  final SettingActivity activity;

  SettingThemeColorListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setThemeColor();
  }
}
