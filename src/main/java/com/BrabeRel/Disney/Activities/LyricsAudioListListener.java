/*
 * Forwards a click on the bound view to LyricsScrollingActivity.SetAudioList, keeping the binding
 * and activity it was built with; the debouncing base filters rapid repeat clicks.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LyricsAudioListListener extends DebouncingOnClickListener {
  final LyricsScrollingActivity_ViewBinding binding;

  final LyricsScrollingActivity activity;

  LyricsAudioListListener(LyricsScrollingActivity_ViewBinding binding,
      LyricsScrollingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.SetAudioList();
  }
}
