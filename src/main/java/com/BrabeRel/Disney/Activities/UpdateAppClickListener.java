package com.BrabeRel.Disney.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

class UpdateAppClickListener implements View.OnClickListener {
  final NavigationDrawerActivity activity;

  final Dialog dialog;

  UpdateAppClickListener(NavigationDrawerActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // The stored update package name is appended to the rate_us_link string, and the result is
    // opened with ACTION_VIEW.
    activity.startActivity(
        new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.rate_us_link)
            + ActivityHelper.getUpdatePackageName(activity))));
    // The dialog is cancelled after the launch, so it is gone when the user comes back.
    dialog.cancel();
  }
}
