/*
 * Forwards each selection on SettingActivity's from-time spinner to ActivityHelper, which stores
 * the chosen position as the from-time index. Clearing the selection changes nothing.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;
import android.widget.AdapterView;

import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

class FromTimeSelectedListener implements AdapterView.OnItemSelectedListener {
  final SettingActivity activity;

  FromTimeSelectedListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    ActivityHelper.setFromTimeIndex(this.activity, position);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {}
}
