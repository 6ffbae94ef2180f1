/*
 * Forwards a click on its bound view to AlbumBySingerActivity.setClearText; ButterKnife debouncing
 * drops taps that land before the next frame, so one burst of taps clears once.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlbumBySingerClearTextListener extends DebouncingOnClickListener {
  final AlbumBySingerActivity_ViewBinding binding;

  final AlbumBySingerActivity activity;

  AlbumBySingerClearTextListener(AlbumBySingerActivity_ViewBinding binding,
                                 AlbumBySingerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setClearText();
  }
}
