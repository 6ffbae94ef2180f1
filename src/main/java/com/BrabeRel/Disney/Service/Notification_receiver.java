/*
 * Posts the movie anniversary notification when the alarm set by DailyAlarmReceiver fires.
 * onReceive copies the day, the HTML message and the id list from the extras. Below Android O,
 * with notifications enabled and a non-empty id list, it calls showNotification, which picks the
 * target activity from the list size.
 */
package com.BrabeRel.Disney.Service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.Html;

import com.BrabeRel.Disney.Activities.DirectAlbumListActivity;
import com.BrabeRel.Disney.Activities.DirectSongListActivity;
import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;
import com.BrabeRel.Disney.UtilityClass.AppConstants;

import java.util.ArrayList;

public class Notification_receiver extends BroadcastReceiver {
    /**
     * Day of month from the alarm. It is both the pending intent request code and the notification
     * id, so a later notification for the same day number replaces an earlier one.
     */
    int date;

    String movieName;
    
    ArrayList<Integer> idList;

    /**
     * Expects idList to be set and non-empty, as onReceive checks. size is the list's size, so
     * with one id the song list opens for idList.get(0).
     */
    public void showNotification(Context context, String message, int size) {
        Intent openListIntent;
        Bundle bundle = new Bundle();

        // Several movies open the album list, a single one opens its song list
        if (size >= 2) {
            openListIntent = new Intent(context, DirectAlbumListActivity.class);
            bundle.putIntegerArrayList("ID_LIST", idList);
        } else {
            openListIntent = new Intent(context, DirectSongListActivity.class);
            bundle.putInt("M_ID", idList.get(0));
        }

        openListIntent.putExtras(bundle);
        openListIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openListIntent.setAction(Intent.ACTION_VIEW);
        // FLAG_UPDATE_CURRENT swaps in the new extras when a pending intent with the same day
        // request code already exists.
        PendingIntent openIntent = PendingIntent.getActivity(context, date, openListIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder localNotifyMessageBuilder = new NotificationCompat.Builder(context);
        localNotifyMessageBuilder.setSmallIcon(AppConstants.notificationIcon);
        localNotifyMessageBuilder.setAutoCancel(true);
        localNotifyMessageBuilder.setTicker("Movie Anniversary");
        localNotifyMessageBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.vac_notification));
        localNotifyMessageBuilder.setContentTitle("Movie Anniversary");
        localNotifyMessageBuilder.setContentIntent(openIntent);
        localNotifyMessageBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        localNotifyMessageBuilder.setVibrate(new long[]{1051L, 1051L, 524L, 524L});
        // The message is the <br />-joined text from DailyAlarmReceiver, and Html.fromHtml turns
        // each <br /> into a line break.
        localNotifyMessageBuilder.setContentText(Html.fromHtml(message));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(Html.fromHtml(message));
            localNotifyMessageBuilder.setStyle(bigTextStyle);
        }

        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(date, localNotifyMessageBuilder.build());
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // The fields are overwritten on each receive before showNotification reads them.
        date = intent.getExtras().getInt("C_DATE");
        movieName = intent.getExtras().getString("MOVIE_NAME");
        idList = intent.getExtras().getIntegerArrayList("ID_LIST");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (ActivityHelper.isNotificationEnabled(context) == true){
                if (idList != null && idList.size() > 0){
                    showNotification(context, movieName, idList.size());
                }
            }
        }
    }
}
