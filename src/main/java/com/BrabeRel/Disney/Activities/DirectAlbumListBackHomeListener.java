/*
 * Routes a click on the back-home control of DirectAlbumListActivity to setIv_back_home, with
 * ButterKnife debouncing so repeat taps within one frame trigger it only once.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DirectAlbumListBackHomeListener extends DebouncingOnClickListener {
  final DirectAlbumListActivity_ViewBinding binding;

  final DirectAlbumListActivity activity;

  DirectAlbumListBackHomeListener(DirectAlbumListActivity_ViewBinding binding,
                                  DirectAlbumListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setIv_back_home();
  }
}
