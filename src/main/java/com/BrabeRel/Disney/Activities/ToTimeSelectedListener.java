/*
 * Spinner listener that saves the selected position through ActivityHelper.setToTimeIndex each
 * time a selection is made; when nothing is selected, nothing changes.
 */
package com.BrabeRel.Disney.Activities;

import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

class ToTimeSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

    final SettingActivity activity;

    ToTimeSelectedListener(SettingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemSelected(android.widget.AdapterView<?> adapterView, android.view.View view, int i, long l) {
        ActivityHelper.setToTimeIndex(activity, i);
    }

    @Override
    public void onNothingSelected(android.widget.AdapterView<?> adapterView) {

    }
}
