/*
 * Sends a click on the search cancel control of DirectSongListActivity to setSerchCancle;
 * ButterKnife debouncing ignores repeat taps before the next frame, so one burst cancels once.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DirectSongListSearchCancelListener extends DebouncingOnClickListener {
  final DirectSongListActivity_ViewBinding binding;

  final DirectSongListActivity activity;

  DirectSongListSearchCancelListener(DirectSongListActivity_ViewBinding binding,
                                     DirectSongListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setSerchCancle();
  }
}
