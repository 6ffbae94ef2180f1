package com.BrabeRel.Disney.Activities;

import android.view.View;

/**
 * Next button of the search tutorial. It dismisses the current tutorialView and turns on the
 * refresh spinner so it is visible for the swipe tutorial that follows. SwipeTutorialTouchListener
 * turns the spinner off again.
 */
class SearchTutorialNextClick implements View.OnClickListener {
   final NavigationDrawerActivity activity;

   SearchTutorialNextClick(NavigationDrawerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.tutorialView.dismiss();
      this.activity.swipeRefreshLayout.setRefreshing(true);
      this.activity.showSwipeTutorial();
   }
}
