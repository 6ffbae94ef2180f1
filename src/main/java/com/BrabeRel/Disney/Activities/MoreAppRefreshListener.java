/*
 * On pull-to-refresh, restarts the app list from the beginning with an AppListTask that reports
 * back to the activity. Without a network connection it only stops the refresh spinner.
 */
package com.BrabeRel.Disney.Activities;

import android.support.v4.widget.SwipeRefreshLayout;

import com.BrabeRel.Disney.UtilityClass.AppConstants;

import moreapps.library.core.network.AppListTask;

class MoreAppRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final MoreAppActivity activity;

  MoreAppRefreshListener(MoreAppActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    if (activity.appUtils.isNetworkAvailable()) {
      // appCount is reset before the task is built, so the request is sent with "0" rather than
      // the previous count.
      activity.appCount = 0;
      AppListTask appListTask = new AppListTask(activity.application.getBaseUrl(), activity.getPackageName(),
          AppConstants.MORE_APP_PAGE_SIZE, String.valueOf(activity.appCount), 1);
      appListTask.listener = activity;
      appListTask.execute();
    } else {
      activity.swipeRefreshLayout.setRefreshing(false);
    }
  }
}
