/*
 * Drives paging of the app grid. After each scroll it checks whether the last loaded item is on
 * screen and, unless the activity's noMoreRecords is set, calls fetchMoreApps.
 */
package com.BrabeRel.Disney.Activities;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

class MoreAppScrollListener extends RecyclerView.OnScrollListener {
  final MoreAppActivity activity;

  final GridLayoutManager layoutManager;

  MoreAppScrollListener(MoreAppActivity activity, GridLayoutManager layoutManager) {
    super();
    this.activity = activity;
    this.layoutManager = layoutManager;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    int visibleItemCount = layoutManager.getChildCount();
    int totalItemCount = layoutManager.getItemCount();
    int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
    if (!activity.noMoreRecords) {
      // Example: first visible position 16 plus 4 visible children gives 20, which is at least 20
      // loaded items, so more are fetched; this runs on every scroll event, so repeated calls are
      // possible before the list grows.
      if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
        // findFirstVisibleItemPosition returns -1 when nothing is laid out, and this guard
        // excludes that case.
        if (pastVisiblesItems >= 0) {
          activity.fetchMoreApps();
        }
      }
    }
  }
}
