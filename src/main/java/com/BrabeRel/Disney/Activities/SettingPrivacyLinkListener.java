/*
 * Forwards a click on the bound view to SettingActivity.Privacy_link_click, keeping the binding
 * and activity it was built with; the debouncing base filters rapid repeat clicks.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingPrivacyLinkListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;

  final SettingActivity activity;

  SettingPrivacyLinkListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.Privacy_link_click();
  }
}
