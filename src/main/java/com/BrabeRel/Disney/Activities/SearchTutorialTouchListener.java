package com.BrabeRel.Disney.Activities;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the search tutorial dismisses it and advances to the swipe tutorial. onTouch fires for
 * each motion event, so one gesture can trigger this more than once.
 */
class SearchTutorialTouchListener implements View.OnTouchListener {
   final NavigationDrawerActivity activity;

   SearchTutorialTouchListener(NavigationDrawerActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      this.activity.tutorialView.dismiss();
      this.activity.showSwipeTutorial();
      // Returning false leaves the event unconsumed, so other handlers still receive it.
      return false;
   }
}
