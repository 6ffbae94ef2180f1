package com.BrabeRel.Disney.Activities;

import android.view.View;
import android.widget.AdapterView;

import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

/**
 * Saves the position of spinner_from as an index, not the text shown.
 */
class FromTimeSelectedListener implements AdapterView.OnItemSelectedListener {
  final SettingActivity activity;

  FromTimeSelectedListener(SettingActivity paramSettingActivity) {
    this.activity = paramSettingActivity;
  }

  @Override
  public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    ActivityHelper.setFromTimeIndex(this.activity, paramInt);
  }

  /**
   * Nothing is written here, so the saved index stays as it was.
   */
  @Override
  public void onNothingSelected(AdapterView<?> paramAdapterView) {}
}
