/*
 * Keeps a background service that shows at most one notification a day, for a random song or a
 * random app from the local database. onCreate starts a ServiceRestartTimer over countdownMillis.
 * When the timer finishes, it picks a notification path and, below Android O, stops the service;
 * onDestroy then starts the service again, so each instance runs one countdown. currentIndex,
 * random, appUtils, context and logTag are shared with the timer, which reads and writes them
 * directly.
 */
package com.BrabeRel.Disney.Service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.BrabeRel.Disney.Activities.SplashActivity;
import com.BrabeRel.Disney.ModelClass.AppModel;
import com.BrabeRel.Disney.ModelClass.SongModel;
import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.AppConstants;
import com.BrabeRel.Disney.UtilityClass.AppUtils;
import app.data.local.db.AlbumDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class NotificationService extends Service {
    AppUtils appUtils;

    ArrayList<AppModel> appList;

    /**
     * The tick interval is 60 × 2000 = 120,000 ms, two minutes, and is passed to the timer as its
     * countdown interval.
     */
    private final long tickMillis = 60 * 2000L;

    /**
     * Countdown length in milliseconds; for example, an interval of 30 minutes gives 30 × 60 ×
     * 1000 = 1,800,000 ms.
     */
    private long countdownMillis = AppConstants.notificationIntervalMinutes * 60L * 1000L;

    CountDownTimer restartTimer;

    String logTag = "&&&&&&";

    /**
     * The service itself, used as the Context for helpers, builders and the timer.
     */
    Context context = this;

    Bitmap bitmap;

    Random random = new Random();

    AlbumDatabase dbHelper;

    /**
     * Random index into whichever list a method is showing; the timer also sets it to pick the
     * notification kind.
     */
    int currentIndex = 0;

    @Override
    public void onCreate() {
        appUtils = new AppUtils(context);
        dbHelper = new AlbumDatabase(context);
        Log.d(logTag, "onCreate Notification service");
        // The timer has to exist before any onDestroy, which cancels it and clears its handler.
        restartTimer = new ServiceRestartTimer(this, countdownMillis, tickMillis).start();
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    final void showSongNotification() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ArrayList<SongModel> songList = dbHelper.getSongList();
            try {
                // An empty song list shows nothing, and any exception while building is only
                // printed.
                if (songList.size() > 0) {
                    // Picks a random song. currentIndex is shared with showAppNotification and
                    // the timer, which also overwrite it.
                    currentIndex = random.nextInt(songList.size());

                    Intent launchIntent = new Intent(context, SplashActivity.class);
                    launchIntent.putExtra("isFromNotification", true);
                    // The same number is the request code and the notification id below, so each
                    // song notification replaces the previous one.
                    PendingIntent openIntent = PendingIntent.getActivity(context, android.R.attr.id, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    String shortDescription = songList.get(currentIndex).getLyrics();

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                    builder.setSmallIcon(AppConstants.notificationIcon);
                    builder.setAutoCancel(true);
                    builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                    builder.setContentTitle(songList.get(currentIndex).getSongName());
                    builder.setContentIntent(openIntent);
                    builder.setDefaults(NotificationCompat.DEFAULT_ALL);
                    builder.setVibrate(new long[]{1051L, 1051L, 524L, 524L});
                    // Lyrics longer than 180 characters are cut: a 250-character text shows its
                    // first 180 characters plus the read_more string, while shorter text shows as
                    // is.
                    builder.setContentText(shortDescription.length() > 180 ? shortDescription.substring(0, 180) + getResources().getString(R.string.read_more) : shortDescription);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                        bigTextStyle.bigText(shortDescription.length() > 180 ? shortDescription.substring(0, 180) + getResources().getString(R.string.read_more) : shortDescription);
                        builder.setStyle(bigTextStyle);
                    }

                    TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                    taskStackBuilder.addParentStack(SplashActivity.class);
                    taskStackBuilder.addNextIntent(launchIntent);
                    PendingIntent resultPendingIntent = taskStackBuilder.getPendingIntent(android.R.attr.id, PendingIntent.FLAG_UPDATE_CURRENT);
                    // Replaces the content intent set above with one built from SplashActivity's
                    // parent stack plus the launch intent.
                    builder.setContentIntent(resultPendingIntent);

                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.notify(android.R.attr.id, builder.build());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Shows a random app from the database as a notification that opens the app's rate link; with
     * no apps, it falls back to a song notification.
     */
    final void showAppNotification(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            dbHelper = new AlbumDatabase(context);
            appList = dbHelper.getAllApps();

            if (appList.size() > 0) {
                currentIndex = random.nextInt(appList.size());
                // The link is the rate_us_link string followed by the app's package name.
                Intent rateUsIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.rate_us_link) + appList.get(currentIndex).getAppPackage()));

                File imgFile = new File(appUtils.getIconDirectory(), appList.get(currentIndex).getAppIcon());

                // The launcher icon stands in when the icon file is missing or fails to decode.
                if (imgFile.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);

                    if (bitmap == null) {
                        bitmap = BitmapFactory.decodeResource(this.getResources(),
                                R.mipmap.ic_launcher);
                    }
                } else {
                    bitmap = BitmapFactory.decodeResource(this.getResources(),
                            R.mipmap.ic_launcher);
                }

                NotificationCompat.Builder localNotifyMessageBuilder = new NotificationCompat.Builder(this);
                localNotifyMessageBuilder.setSmallIcon(AppConstants.notificationIcon);
                localNotifyMessageBuilder.setAutoCancel(true);
                localNotifyMessageBuilder.setLargeIcon(bitmap);
                localNotifyMessageBuilder.setContentTitle(appList.get(currentIndex).getAppName());
                localNotifyMessageBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
                localNotifyMessageBuilder.setVibrate(new long[]{1051L, 1051L, 524L, 524L});
                localNotifyMessageBuilder.setContentText(appList.get(currentIndex).getDescription());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.bigText(appList.get(currentIndex).getDescription());
                    localNotifyMessageBuilder.setStyle(bigTextStyle);
                }

                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                taskStackBuilder.addParentStack(SplashActivity.class);
                taskStackBuilder.addNextIntent(rateUsIntent);
                // Request code 0 keeps this pending intent apart from the song notification's one.
                PendingIntent resultPendingIntent = taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                localNotifyMessageBuilder.setContentIntent(resultPendingIntent);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Id 121 differs from the song notification id, so an app notification does not
                // replace a song one.
                notificationManager.notify(121, localNotifyMessageBuilder.build());
            } else {
                showSongNotification();
            }
        }
    }

    /**
     * Below Android O, schedules a one-shot start of this service five seconds after the task is
     * removed, using elapsed time that does not wake the device.
     */
    @Override
    public void onTaskRemoved(Intent intent) {
        Log.d(logTag, " on task removed");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent restartServiceIntent = new Intent(getApplicationContext(), NotificationService.class);
            restartServiceIntent.setPackage(getPackageName());
            PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 5000, restartServicePendingIntent);
            super.onTaskRemoved(intent);
        }
    }

    /**
     * Below Android O, the service starts itself again as it is destroyed, which together with the
     * timer's stopService keeps the countdown cycle going.
     */
    @Override
    public void onDestroy() {
        Log.d(logTag, " on destroy");
        // This instance's countdown ends with it; a started instance runs its own.
        restartTimer.cancel();
        ((ServiceRestartTimer) restartTimer).restartHandler.removeCallbacksAndMessages(null);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent serviceIntent = new Intent(this, NotificationService.class);
            this.startService(serviceIntent);
        }
        super.onDestroy();
    }
}
