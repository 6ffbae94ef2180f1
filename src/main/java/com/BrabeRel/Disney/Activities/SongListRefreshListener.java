/*
 * Pull-to-refresh handler that asks the song list screen to run fetchSongs again.
 */
package com.BrabeRel.Disney.Activities;

import android.support.v4.widget.SwipeRefreshLayout;

class SongListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final SongListActivity activity;

  SongListRefreshListener(SongListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.fetchSongs();
  }
}
