/*
 * Any touch on the menu tutorial dismisses it and moves on to the search tutorial.
 */
package com.BrabeRel.Disney.Activities;

import android.view.MotionEvent;
import android.view.View;

class MenuTutorialTouchListener implements View.OnTouchListener {
  final NavigationDrawerActivity activity;

  MenuTutorialTouchListener(NavigationDrawerActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    activity.tutorialView.dismiss();
    activity.showSearchTutorial();
    // Returning false leaves the touch unconsumed, so the view still handles it.
    return false;
  }
}
