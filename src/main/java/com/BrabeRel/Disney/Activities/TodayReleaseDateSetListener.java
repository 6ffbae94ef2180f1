/*
 * Copies a picked date into the activity's calendar and its day and month fields, then loads
 * releases from the server when online or from the local database otherwise.
 */
package com.BrabeRel.Disney.Activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class TodayReleaseDateSetListener implements DatePickerDialog.OnDateSetListener {
  final TodayReleaseActivity activity;

  TodayReleaseDateSetListener(TodayReleaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDateSet(DatePicker datePicker, int year, int month, int day) {
    activity.calendar.set(Calendar.YEAR, year);
    activity.calendar.set(Calendar.MONTH, month);
    activity.calendar.set(Calendar.DAY_OF_MONTH, day);
    activity.day = day;
    // DatePicker months count from 0, so picking March gives 2; calendar keeps that value, while
    // month is stored as 3.
    activity.month = month + 1;
    if (activity.networkHelper.isNetworkAvailable()) {
      activity.fetchFromServer();
    } else {
      activity.loadFromDatabase();
    }
  }
}
