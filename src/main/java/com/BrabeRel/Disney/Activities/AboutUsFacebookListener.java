/*
 * Forwards a click on the bound view to AboutUsActivity.SetFacebook, keeping the binding and
 * activity it was built with; the ButterKnife debouncing base filters rapid repeat clicks first.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsFacebookListener extends DebouncingOnClickListener {
  final AboutUsActivity_ViewBinding binding;

  final AboutUsActivity activity;

  AboutUsFacebookListener(AboutUsActivity_ViewBinding binding, AboutUsActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.SetFacebook();
  }
}
