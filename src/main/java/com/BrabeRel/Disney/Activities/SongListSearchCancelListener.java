/*
 * Routes a click on its bound view to SongListActivity.setSearchCancel, with ButterKnife
 * debouncing so taps within one frame cancel once.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SongListSearchCancelListener extends DebouncingOnClickListener {
  final SongListActivity_ViewBinding binding;

  final SongListActivity activity;

  SongListSearchCancelListener(SongListActivity_ViewBinding binding, SongListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setSearchCancel();
  }
}
