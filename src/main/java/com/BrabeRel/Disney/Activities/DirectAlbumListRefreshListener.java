/*
 * Ends the swipe-to-refresh gesture at once by clearing the spinner on swipe_refresh_song; nothing
 * is reloaded here.
 */
package com.BrabeRel.Disney.Activities;

import android.support.v4.widget.SwipeRefreshLayout;

class DirectAlbumListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final DirectAlbumListActivity activity;

  DirectAlbumListRefreshListener(DirectAlbumListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.swipe_refresh_song.setRefreshing(false);
  }
}
