/*
 * Wipes local data when the dialog button it is attached to is pressed. It deletes the SERVICE_DB
 * database, clears preferences, rebuilds the settings views and values, marks data as not loaded
 * and sets the shared refresh flag.
 */
package com.BrabeRel.Disney.Activities;

import android.content.DialogInterface;

import com.BrabeRel.Disney.UtilityClass.ActivityHelper;
import com.BrabeRel.Disney.UtilityClass.RefreshFlag;

class ClearDataDialogListener implements DialogInterface.OnClickListener {
  final SettingActivity activity;

  ClearDataDialogListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    try {
      activity.deleteDatabase("SERVICE_DB");
      ActivityHelper.clearPreferences(activity);
      activity.setupViews();
      activity.setupSettings();
      ActivityHelper.setDataLoaded(activity, false);
      RefreshFlag.getInstance().setRefreshNeeded(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
