/*
 * Routes a click on its bound view to SongListActivity.setSearchLayout; ButterKnife debouncing
 * drops repeat taps that arrive before the next frame.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SongListSearchLayoutListener extends DebouncingOnClickListener {
  final SongListActivity_ViewBinding binding;

  final SongListActivity activity;

  SongListSearchLayoutListener(SongListActivity_ViewBinding binding, SongListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setSearchLayout();
  }
}
