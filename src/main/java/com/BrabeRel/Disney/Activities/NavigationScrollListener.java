/*
 * Scroll listener that asks NavigationDrawerActivity for more data when the list reaches its end.
 */
package com.BrabeRel.Disney.Activities;

import android.widget.AbsListView;

class NavigationScrollListener implements AbsListView.OnScrollListener {
    final NavigationDrawerActivity activity;

    NavigationScrollListener(NavigationDrawerActivity navigationDrawerActivity) {
        activity = navigationDrawerActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The end is reached when the first visible index plus the visible count equals the total:
        // for example, 15 + 5 = 20. The loadingMore check stops repeated scroll events from
        // starting another load.
        if( firstVisibleItem+visibleItemCount == totalItemCount && !activity.loadingMore){
            activity.loadMoreData();
        }
    }
}
