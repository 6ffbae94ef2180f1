/*
 * A swipe-to-refresh calls fetchSongs; this listener itself never calls setRefreshing(false), so
 * the spinner keeps turning until something else clears it.
 */
package com.BrabeRel.Disney.Activities;

import android.support.v4.widget.SwipeRefreshLayout;

class DirectSongListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final DirectSongListActivity activity;

  DirectSongListRefreshListener(DirectSongListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.fetchSongs();
  }
}
