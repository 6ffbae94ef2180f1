package com.BrabeRel.Disney.Activities;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handler for the swipe tutorial. It turns off the refresh spinner that
 * SearchTutorialNextClick turned on, then refreshes the album list when its adapter exists.
 */
class SwipeTutorialTouchListener implements View.OnTouchListener {
   final NavigationDrawerActivity activity;

   SwipeTutorialTouchListener(NavigationDrawerActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      this.activity.swipeRefreshLayout.setRefreshing(false);
      // The null check skips the refresh when albumAdapter has not been assigned yet, so the touch
      // cannot throw a NullPointerException.
      if (this.activity.albumAdapter != null) {
         this.activity.albumAdapter.notifyDataSetChanged();
      }

      // Returning false leaves the touch event unconsumed, so other handlers still receive it.
      return false;
   }
}
