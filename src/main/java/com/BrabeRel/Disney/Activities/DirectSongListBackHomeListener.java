/*
 * Routes a click on the back-home control of DirectSongListActivity to setBackHome; ButterKnife
 * debouncing ignores further taps until the next frame, so it runs once per burst.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DirectSongListBackHomeListener extends DebouncingOnClickListener {
  final DirectSongListActivity_ViewBinding binding;

  final DirectSongListActivity activity;

  DirectSongListBackHomeListener(DirectSongListActivity_ViewBinding binding,
                                 DirectSongListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setBackHome();
  }
}
