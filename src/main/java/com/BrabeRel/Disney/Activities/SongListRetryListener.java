/*
 * Routes a click on its bound view to SongListActivity.SetRetry, with ButterKnife debouncing so
 * rapid taps within one frame retry once.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SongListRetryListener extends DebouncingOnClickListener {
  final SongListActivity_ViewBinding binding;

  final SongListActivity activity;

  SongListRetryListener(SongListActivity_ViewBinding binding, SongListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.SetRetry();
  }
}
