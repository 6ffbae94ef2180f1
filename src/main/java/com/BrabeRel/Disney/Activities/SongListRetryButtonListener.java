/*
 * Routes a click on its bound view to SongListActivity.SetRetry; ButterKnife debouncing drops a
 * repeat tap that arrives before the next frame.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SongListRetryButtonListener extends DebouncingOnClickListener {
  final SongListActivity_ViewBinding binding;

  final SongListActivity activity;

  SongListRetryButtonListener(SongListActivity_ViewBinding binding, SongListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.SetRetry();
  }
}
