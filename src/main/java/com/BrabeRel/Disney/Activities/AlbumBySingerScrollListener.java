/*
 * Pages the activity's list: when the last item is on screen and no load is flagged, loadMore is
 * called.
 */
package com.BrabeRel.Disney.Activities;

import android.widget.AbsListView;

class AlbumBySingerScrollListener implements AbsListView.OnScrollListener {
  final AlbumBySingerActivity activity;

  AlbumBySingerScrollListener(AlbumBySingerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {

  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                       int totalItemCount) {
    // Rows 10 to 19 of 20 visible gives 10 + 10 == 20, so a load starts; an empty list (0 + 0 ==
    // 0) also matches, and the loading check keeps frequent onScroll calls from repeating it.
    if (firstVisibleItem + visibleItemCount == totalItemCount && !activity.loading) {
      activity.loadMore();
    }
  }
}
