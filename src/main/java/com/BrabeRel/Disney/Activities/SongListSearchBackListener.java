/*
 * Routes a click on its bound view to SongListActivity.SetSearchBack; ButterKnife debouncing drops
 * a second tap before the next frame.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SongListSearchBackListener extends DebouncingOnClickListener {
  final SongListActivity_ViewBinding binding;

  final SongListActivity activity;

  SongListSearchBackListener(SongListActivity_ViewBinding binding, SongListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.SetSearchBack();
  }
}
