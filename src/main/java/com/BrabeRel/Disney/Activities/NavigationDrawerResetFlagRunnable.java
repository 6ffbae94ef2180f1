/*
 * When run, sets the activity's backPressedOnce flag back to false, on whatever thread posts it.
 */
package com.BrabeRel.Disney.Activities;

class NavigationDrawerResetFlagRunnable implements Runnable {
  final NavigationDrawerActivity activity;

  NavigationDrawerResetFlagRunnable(NavigationDrawerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.backPressedOnce = false;
  }
}
