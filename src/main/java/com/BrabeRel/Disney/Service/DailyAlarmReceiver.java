/*
 * Builds the day's movie anniversary message and schedules its notification. onReceive loads
 * albums whose month and day match today, and it runs at most once per day number. Each album goes
 * into release-today, 20-, 10-, 5- or other-year text, and its id is recorded. The texts are
 * joined with <br /> and handed to scheduleAlarm, which sets a one-time alarm for
 * Notification_receiver carrying the text, the day and the id list.
 */
package com.BrabeRel.Disney.Service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;
import com.BrabeRel.Disney.UtilityClass.AppConstants;
import com.BrabeRel.Disney.UtilityClass.AppUtils;
import app.data.local.db.AlbumDatabase;

import java.util.ArrayList;
import java.util.Calendar;

public class DailyAlarmReceiver extends BroadcastReceiver {
    AppUtils appUtils;
    String logTag = ":::::::::";

    /**
     * Per-group message texts. They live on the instance, so a second onReceive on the same object
     * appends to what the first left.
     */
    StringBuilder releaseTodayText = new StringBuilder();
    StringBuilder fiveYearText = new StringBuilder();
    StringBuilder tenYearText = new StringBuilder();
    StringBuilder twentyYearText = new StringBuilder();
    StringBuilder otherYearText = new StringBuilder();

    /**
     * Ids of every matched album, in list order; they are sent with the alarm so the notification
     * can open the matching list.
     */
    ArrayList<Integer> idList = new ArrayList<>();

    /**
     * Sets the alarm only when notifications are enabled. Request code 1234 with
     * FLAG_UPDATE_CURRENT reuses one pending intent, so a new schedule replaces the extras and
     * time of an earlier pending alarm.
     */
    public void scheduleAlarm(Context context, String message, int year, int month, int date) {
        if (ActivityHelper.isNotificationEnabled(context) == true) {
            Intent receiverIntent = new Intent(context, Notification_receiver.class);
            Bundle bundle = new Bundle();
            bundle.putString("MOVIE_NAME", message);
            bundle.putInt("C_DATE", date);
            bundle.putIntegerArrayList("ID_LIST", idList);
            receiverIntent.putExtras(bundle);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1234, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Calendar calendar = Calendar.getInstance();
            // Calendar MONTH is zero-based, so month is taken as 0 to 11.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, date);
            // The hour comes from AppConstants.alarmHour and, with AM_PM set to AM, is read as a
            // morning hour on the given day.
            calendar.set(Calendar.HOUR, AppConstants.alarmHour);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.AM_PM, Calendar.AM);
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(logTag, "Date Change on receive");
        appUtils = new AppUtils(context);
        int date = appUtils.getCurrentDay();
        int month = appUtils.getCurrentMonth();
        int year = appUtils.getCurrentYear();
        String current_date = appUtils.getCurrentDate();

        AlbumDatabase dbHelper = new AlbumDatabase(context);

        // The key is the month and day strings joined by a dash, so albums from any year that
        // share today's month and day match.
        AppConstants.anniversaryList = dbHelper.getAlbumsByDate(appUtils.getMonthString() + "-" + appUtils.getDayString());

        // Runs at most once per day
        if (ActivityHelper.getLastAlarmDay(context) != date) {
            // The day is stored before the work starts, so a failure in the try below does not
            // make a later broadcast on the same day retry.
            ActivityHelper.setLastAlarmDay(context, date);
            Log.d(logTag, "Shared Preference: " + date);

            try {
                Log.d(logTag, "in try");
                if (AppConstants.anniversaryList.size() > 0) {
                    for (int i = 0; i < AppConstants.anniversaryList.size(); i++) {
                        // An album whose formatted release date equals today's full date is a
                        // release today; every other match is an anniversary.
                        if (current_date.equals(appUtils.formatDayKey(AppConstants.anniversaryList.get(i).getReleaseDate()))) {
                            if (releaseTodayText.length() > 0) {
                                releaseTodayText.append("<br />");
                            }
                            releaseTodayText.append(appUtils.formatMessage(AppConstants.anniversaryList.get(i).getReleaseDate(), context.getResources().getString(R.string.release_today)));
                            idList.add(AppConstants.anniversaryList.get(i).getId());
                        } else {
                            int releaseYear = appUtils.getYearOf(AppConstants.anniversaryList.get(i).getReleaseDate());
                            // The gap uses year numbers only. A current year 10 above the release
                            // year gives 10 and goes to tenYearText; a gap of 7 goes to
                            // otherYearText.
                            int yearDiff = year - releaseYear;

                            // Ids are collected in both branches, so idList has one entry per
                            // matched album.
                            idList.add(AppConstants.anniversaryList.get(i).getId());

                            if (yearDiff == 5) {
                                if (fiveYearText.length() > 0) {
                                    fiveYearText.append("<br />");
                                }
                                fiveYearText.append(appUtils.formatMessage(AppConstants.anniversaryList.get(i).getReleaseDate(), context.getResources().getString(R.string.five_year)));
                            } else if (yearDiff == 10) {
                                if (tenYearText.length() > 0) {
                                    tenYearText.append("<br />");
                                }
                                tenYearText.append(appUtils.formatMessage(AppConstants.anniversaryList.get(i).getReleaseDate(), context.getResources().getString(R.string.ten_year)));
                            } else if (yearDiff == 20) {
                                if (twentyYearText.length() > 0) {
                                    twentyYearText.append("<br />");
                                }
                                twentyYearText.append(appUtils.formatMessage(AppConstants.anniversaryList.get(i).getReleaseDate(), context.getResources().getString(R.string.twenty_year)));
                            } else {
                                if (otherYearText.length() > 0) {
                                    otherYearText.append("<br />");
                                }
                                otherYearText.append(appUtils.formatMessage(AppConstants.anniversaryList.get(i).getReleaseDate(), context.getResources().getString(R.string.other_year)));
                            }
                        }
                    }

                    // Groups join in a fixed order: today, then 20, 10, 5 and other years, with
                    // <br /> only between non-empty groups. With only today and five-year text,
                    // the result is today's text, <br />, then the five-year text.
                    StringBuilder output = new StringBuilder();

                    if (releaseTodayText.length() > 0) {
                        output.append(releaseTodayText);
                    }

                    if (twentyYearText.length() > 0) {
                        output.append(output.length() > 0 ? "<br />" : "").append(twentyYearText);
                    }

                    if (tenYearText.length() > 0) {
                        output.append(output.length() > 0 ? "<br />" : "").append(tenYearText);
                    }

                    if (fiveYearText.length() > 0) {
                        output.append(output.length() > 0 ? "<br />" : "").append(fiveYearText);
                    }

                    if (otherYearText.length() > 0) {
                        output.append(output.length() > 0 ? "<br />" : "").append(otherYearText);
                    }

                    if (output.length() > 0) {
                        Log.d(logTag, "main string: " + output);
                        scheduleAlarm(context, output.toString(), year, month, date);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(logTag, "in try error" + e.toString());
            }
        }
    }
}
