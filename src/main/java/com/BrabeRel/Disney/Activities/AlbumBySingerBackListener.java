/*
 * Forwards a click on its bound view to AlbumBySingerActivity.setBack; ButterKnife debouncing
 * drops a second tap that arrives before the next frame, so setBack runs once.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlbumBySingerBackListener extends DebouncingOnClickListener {
  final AlbumBySingerActivity_ViewBinding binding;

  final AlbumBySingerActivity activity;

  AlbumBySingerBackListener(AlbumBySingerActivity_ViewBinding binding,
                            AlbumBySingerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setBack();
  }
}
