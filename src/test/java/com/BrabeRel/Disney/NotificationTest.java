/*
 * Robolectric tests for the app's notifications, run at a forced API level of 25. The anniversary
 * tests store albums released on today's day and month twenty years back and boot the app so the
 * daily alarm is scheduled. They fire that alarm, then fire the alarm it sets for
 * Notification_receiver, and inspect the posted notification and the screen its content intent
 * opens. The service tests create NotificationService, switch the screen state through the
 * PowerManager shadow and advance the main looper clock by minutes to drive its countdown. They
 * then check the notification, the service's stop and restart intents, and the restart alarm.
 */
package com.BrabeRel.Disney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.text.Html;

import com.BrabeRel.Disney.Activities.DirectAlbumListActivity;
import com.BrabeRel.Disney.Activities.DirectSongListActivity;
import com.BrabeRel.Disney.Service.DailyAlarmReceiver;
import com.BrabeRel.Disney.Service.NotificationService;
import com.BrabeRel.Disney.Service.Notification_receiver;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;
import com.BrabeRel.Disney.UtilityClass.AppUtils;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import app.data.local.db.AlbumDatabase;

/** The anniversary notification the daily alarm schedules and the screen it opens; the daily song or app notification. */
public class NotificationTest extends AppTest {
    /**
     * Every test starts at level 25 because the notification receiver is expected to show nothing
     * from 26 on. SDK_INT is final, so it is set through reflection.
     */
    @Before
    public void below26() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
    }

    @After
    public void restore() {
        // Puts the static field back to 35 after each test so that the 25 or 26 forced here does
        // not remain in it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    /** Stores albums released on today's day and month 20 years ago, lets the daily alarm run and returns the alarm it scheduled. */
    static PendingIntent dailyAlarm(Context app, int... ids) throws Exception {
        AppUtils utils = new AppUtils(app);
        // The release date is built as year minus 20, then month and day. If the current year were
        // Y, an album gets "(Y-20)-MM-DD", so its anniversary falls on today.
        String date = (utils.getCurrentYear() - 20) + "-" + utils.getMonthString() + "-" + utils.getDayString();
        // The albums must exist before the daily alarm fires, since the alarm it schedules carries
        // their names in its MOVIE_NAME extra.
        for (int id : ids) {
            new AlbumDatabase(app).InsertAlbum(id, "Album " + id, "", "", "", date, "", "48 min", "", "", "", "", "", "", "",
                    "2024-04-25 10:00:00", "2024-04-25 10:00:00");
        }
        // The boot broadcast, followed by idling the main looper, has to come first: the daily
        // alarm must be scheduled before it can be fired.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        AlarmTest.fire(app, DailyAlarmReceiver.class);
        // The caller reads the saved intent of this PendingIntent to compare the movie names
        // against the notification text.
        return AlarmTest.alarmFor(app, Notification_receiver.class).operation;
    }

    private List<Notification> notifications() {
        // Every notification posted so far, read from the shadow of the system notification
        // manager.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void severalAnniversariesOpenTheAlbumList() throws Exception {
        // With two anniversaries, a single notification is expected, not one per album.
        PendingIntent alarm = dailyAlarm(app, 104, 109);
        AlarmTest.fire(app, Notification_receiver.class);
        Notification notification = notifications().get(0);
        assertEquals(1, notifications().size());
        assertEquals("Movie Anniversary", shadowOf(notification).getContentTitle());
        // The extra holds HTML markup, so the expected text is the Html.fromHtml rendering of it
        // as plain text.
        assertEquals(Html.fromHtml(shadowOf(alarm).getSavedIntent().getStringExtra("MOVIE_NAME")).toString(), shadowOf(notification).getContentText().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DirectAlbumListActivity.class.getName(), opens.getComponent().getClassName());
        // The ids come back in reverse insertion order: 104 is stored first, yet the list reads
        // 109, 104.
        assertEquals(Arrays.asList(109, 104), opens.getIntegerArrayListExtra("ID_LIST"));
    }

    @Test
    public void oneAnniversaryOpensItsSongList() throws Exception {
        dailyAlarm(app, 104);
        AlarmTest.fire(app, Notification_receiver.class);
        Intent opens = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(DirectSongListActivity.class.getName(), opens.getComponent().getClassName());
        // The default of 0 makes the check fail if the M_ID extra is missing.
        assertEquals(104, opens.getIntExtra("M_ID", 0));
    }

    @Test
    public void nothingIsShownWithNotificationsOffOrFromApi26() throws Exception {
        dailyAlarm(app, 104);
        // The first firing, with notifications switched off, must post nothing.
        ActivityHelper.setNotificationEnabled(app, false);
        AlarmTest.fire(app, Notification_receiver.class);
        ActivityHelper.setNotificationEnabled(app, true);
        // The second firing has notifications on but reports API 26, and it too must post nothing.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
        AlarmTest.fire(app, Notification_receiver.class);
        assertTrue(notifications().isEmpty());
    }

    private void screenOn(boolean on) {
        // Sets what PowerManager.isInteractive reports; the service only shows its notification
        // once this is false.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(on);
    }

    /** Lets the service's countdown run for the given minutes. */
    private static void minutes(int minutes) {
        // Advancing the main looper clock runs every message the service posted with a delay
        // inside that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }

    private String nextService(boolean started) {
        Application application = (Application) app;
        // The getNext calls take the next intent out of the shadow's queue, so each recorded start
        // or stop can be read once. The method returns null when none is queued.
        Intent intent = started ? shadowOf(application).getNextStartedService() : shadowOf(application).getNextStoppedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void serviceShowsASongOnceADayWithTheScreenOffAndRestartsItself() {
        // The lyrics are twenty copies of the nine-character "la la la " plus "end", 183
        // characters in all. The notification is expected to cut them to the first 180 and append
        // the read-more string.
        String lyrics = new String(new char[20]).replace("\0", "la la la ") + "end";
        new AlbumDatabase(app).insertSong(1008, 104, "Folding Paper Boats", "Album 104", lyrics, "", "", "", "", "", "m", "u");
        screenOn(true);
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class).create();
        // The first 45 minutes run with the screen on, and nothing is shown yet.
        minutes(45);
        assertTrue(notifications().isEmpty());
        screenOn(false);
        // After the screen goes off, 31 more minutes bring the notification, and the service asks
        // to stop itself.
        minutes(31);
        Notification notification = notifications().get(0);
        assertEquals("Folding Paper Boats", shadowOf(notification).getContentTitle());
        assertEquals(lyrics.substring(0, 180) + app.getString(R.string.read_more), shadowOf(notification).getContentText());
        assertEquals(NotificationService.class.getName(), nextService(false));

        // Destroying the service makes it request its own start again.
        service.destroy();
        assertEquals(NotificationService.class.getName(), nextService(true));
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // A new service after the notification was cleared runs 31 minutes and shows nothing,
        // because the song was already shown that day.
        Robolectric.buildService(NotificationService.class).create();
        minutes(31);
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void serviceWaitsWhileNotificationsAreOffAndComesBackWhenRemoved() {
        new AlbumDatabase(app).insertSong(1008, 104, "Folding Paper Boats", "Album 104", "short", "", "", "", "", "", "m", "u");
        ActivityHelper.setNotificationEnabled(app, false);
        screenOn(false);
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class).create();
        // With notifications disabled, even 61 minutes with the screen off post nothing, and the
        // service keeps running rather than stopping.
        minutes(61);
        assertTrue(notifications().isEmpty());
        assertEquals(null, nextService(false));
        ActivityHelper.setNotificationEnabled(app, true);
        minutes(31);
        // Lyrics this short appear whole, with no read-more suffix.
        assertEquals("short", shadowOf(notifications().get(0)).getContentText());

        // Removing the task must schedule an alarm whose operation starts NotificationService
        // again.
        service.get().onTaskRemoved(new Intent());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(NotificationService.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void oneTimeInThreeTheServiceShowsAnotherAppWithItsCachedIcon() throws Exception {
        AlbumDatabase db = new AlbumDatabase(app);
        db.insertApp(501, app.getPackageName(), "Otter Tide Planner", "org.standin.apps.otterplanner", "", "otterplanner.png", "1", "Plans the week.", "");
        db.insertApp(502, app.getPackageName(), "Lantern Sums", "org.standin.apps.lanternsums", "", "lanternsums.png", "2", "Sums by lamplight.", "");
        // Only the second app's icon is written to the icon directory, as a 40 by 30 PNG.
        try (FileOutputStream out = new FileOutputStream(new java.io.File(new AppUtils(app).getIconDirectory(), "lanternsums.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screenOn(false);
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class);
        // The replaced nextInt always returns bound minus 1, so every random choice takes its last
        // option. With this, the service shows an app rather than a song, and picks the second of
        // the two stored apps. It must be set before create(), which starts the countdown.
        ReflectionHelpers.setField(service.get(), "random", new Random() {
            @Override
            public int nextInt(int bound) {
                return bound - 1;
            }
        });
        service.create();
        minutes(31);
        Notification notification = notifications().get(0);
        assertEquals("Lantern Sums", shadowOf(notification).getContentTitle());
        assertEquals("Sums by lamplight.", shadowOf(notification).getContentText());
        // A width of 40 shows the large icon was decoded from the cached file.
        assertEquals(40, ((BitmapDrawable) notification.getLargeIcon().loadDrawable(app)).getBitmap().getWidth());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        // Opening the notification leads to the rate-us link followed by the app's package name.
        assertEquals(Uri.parse(app.getString(R.string.rate_us_link) + "org.standin.apps.lanternsums"), opens.getData());
    }
}
