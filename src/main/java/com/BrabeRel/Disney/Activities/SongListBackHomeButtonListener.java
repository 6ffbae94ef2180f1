/*
 * Routes a click on its bound view to SongListActivity.setBackHome; ButterKnife debouncing drops
 * repeat taps that arrive before the next frame.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SongListBackHomeButtonListener extends DebouncingOnClickListener {
  final SongListActivity_ViewBinding binding;

  final SongListActivity activity;

  SongListBackHomeButtonListener(SongListActivity_ViewBinding binding, SongListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setBackHome();
  }
}
