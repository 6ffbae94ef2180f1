/*
 * Stops the refresh spinner, then closes the swipe tutorial overlay when its Ok button is clicked.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

class SwipeTutorialOkClick implements View.OnClickListener {
   final NavigationDrawerActivity activity;

   SwipeTutorialOkClick(NavigationDrawerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Stops the spinner before closing the tutorial overlay.
      this.activity.swipeRefreshLayout.setRefreshing(false);
      this.activity.tutorialView.dismiss();
   }
}
