/*
 * On pull-to-refresh, reloads the more-apps list from its start when a network is available;
 * otherwise it only stops the spinner.
 */
package com.BrabeRel.Disney.Activities;

import android.support.v4.widget.SwipeRefreshLayout;

import com.BrabeRel.Disney.UtilityClass.AppConstants;

import moreapps.library.core.network.AppListTask;

class MoreAppSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final MoreAppActivity activity;

  MoreAppSwipeRefreshListener(MoreAppActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    if (activity.appUtils.isNetworkAvailable()) {
      // appCount is reset to 0 and passed as the offset string "0", so the request starts from the
      // first page; the activity is set as the task's listener to receive the results.
      activity.appCount = 0;
      AppListTask appListTask = new AppListTask(activity.application.getBaseUrl(),
          activity.getPackageName(), AppConstants.MORE_APP_PAGE_SIZE,
          String.valueOf(activity.appCount), 1);
      appListTask.listener = activity;
      appListTask.execute();
    } else {
      // With no network no task runs, so the spinner has to be cleared here.
      activity.swipeMoreApp.setRefreshing(false);
    }
  }
}
