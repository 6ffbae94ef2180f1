package com.BrabeRel.Disney.Activities;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh handler for the navigation drawer screen. It sets the activity's offset field to
 * 0 before calling loadFromServer, so the reload runs with a zero offset instead of whatever value
 * earlier loads left there.
 */
class NavDrawerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   final NavigationDrawerActivity activity;

   NavDrawerRefreshListener(NavigationDrawerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onRefresh() {
      this.activity.offset = 0;
      this.activity.loadFromServer();
   }
}
