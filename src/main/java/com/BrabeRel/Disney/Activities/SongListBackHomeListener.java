/*
 * Routes a click on its bound view to SongListActivity.setBackHome, with ButterKnife debouncing so
 * taps within one frame run it once.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SongListBackHomeListener extends DebouncingOnClickListener {
  final SongListActivity_ViewBinding binding;

  final SongListActivity activity;

  SongListBackHomeListener(SongListActivity_ViewBinding binding, SongListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setBackHome();
  }
}
