/*
 * Opens NavigationDrawerActivity and then finishes the splash activity, so back from the drawer
 * screen does not return to the splash.
 */
package com.BrabeRel.Disney.Activities;

import android.content.Intent;

class SplashNavigateRunnable implements Runnable {
  final SplashActivity activity;

  SplashNavigateRunnable(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.startActivity(new Intent(activity, NavigationDrawerActivity.class));
    activity.finish();
  }
}
