package com.BrabeRel.Disney.Activities;

import android.view.View;

/**
 * Skip button of the search tutorial. It only dismisses the tutorialView and does not start the
 * swipe tutorial, so the tutorial chain ends here.
 */
class SearchTutorialSkipClick implements View.OnClickListener {
   final NavigationDrawerActivity activity;

   SearchTutorialSkipClick(NavigationDrawerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.tutorialView.dismiss();
   }
}
