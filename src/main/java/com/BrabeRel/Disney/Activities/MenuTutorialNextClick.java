/*
 * Next button of the menu tutorial. It dismisses the shown tutorialView before calling
 * showSearchTutorial, which moves the user to the next tutorial step.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

class MenuTutorialNextClick implements View.OnClickListener {
   final NavigationDrawerActivity activity;

   MenuTutorialNextClick(NavigationDrawerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.tutorialView.dismiss();
      this.activity.showSearchTutorial();
   }
}
