/*
 * Forwards a click on the bound view to LyricsScrollingActivity.PlayPauseMusic, keeping the
 * binding and activity it was built with; the debouncing base filters rapid repeat clicks.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LyricsPlayPauseListener extends DebouncingOnClickListener {
  final LyricsScrollingActivity_ViewBinding binding;

  final LyricsScrollingActivity activity;

  LyricsPlayPauseListener(LyricsScrollingActivity_ViewBinding binding,
      LyricsScrollingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.PlayPauseMusic();
  }
}
