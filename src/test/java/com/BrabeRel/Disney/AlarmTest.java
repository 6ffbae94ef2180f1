/*
 * Robolectric tests of the daily alarm, built on AppTest's launch, idle and app helpers. Scheduled
 * alarms are read from the shadow AlarmManager and matched to receivers by the component class
 * name saved in each pending intent. fire sends that pending intent the way the system would at
 * the alarm's time. The After hook restores the default uncaught-exception handler and SDK_INT,
 * because both are process-wide static state and one test lowers SDK_INT.
 */
package com.BrabeRel.Disney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.BrabeRel.Disney.Activities.SplashActivity;
import com.BrabeRel.Disney.Service.DailyAlarmReceiver;
import com.BrabeRel.Disney.Service.NotificationService;
import com.BrabeRel.Disney.Service.Notification_receiver;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;
import com.BrabeRel.Disney.UtilityClass.AppUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.util.ReflectionHelpers;

import app.data.local.db.AlbumDatabase;

/** The daily alarm: registered by the splash and after boot, and the anniversary message it builds. */
public class AlarmTest extends AppTest {
    /**
     * Captured when the test instance is created, before any test body can replace the default
     * handler.
     */
    private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
        // Resets SDK_INT to 35 so that the 25 set by the boot test does not carry over into later
        // tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    static List<ScheduledAlarm> alarms(Context app) {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private static String target(ScheduledAlarm alarm) {
        // The component class of the intent saved in the alarm's PendingIntent names the receiver
        // that the alarm will start.
        return shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName();
    }

    /** The scheduled alarm that starts the receiver. */
    static ScheduledAlarm alarmFor(Context app, Class<?> receiver) {
        // Returns the first match, or null when no scheduled alarm targets that receiver; the last
        // test relies on that null.
        for (ScheduledAlarm alarm : alarms(app)) if (target(alarm).equals(receiver.getName())) return alarm;
        return null;
    }

    /** Fires the scheduled alarm of the receiver, as the system does at its time. */
    static void fire(Context app, Class<?> receiver) throws Exception {
        // Throws NullPointerException if no alarm for the receiver is scheduled. Afterwards idle
        // lets the triggered broadcast be handled.
        alarmFor(app, receiver).operation.send();
        idle();
    }

    private void boot() {
        // Sends the boot broadcast to the app, as the system does after a restart.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
    }

    @Test
    public void splashRegistersTheDailyAlarmOnce() {
        launch(SplashActivity.class, new Intent());
        // Taken before the size check so that this same object can be compared after the second
        // launch.
        ScheduledAlarm alarm = alarms(app).get(0);
        assertEquals(1, alarms(app).size());
        assertEquals(DailyAlarmReceiver.class.getName(), target(alarm));
        // The splash's pending intent must use request code 123 and repeat once a day.
        assertEquals(123, shadowOf(alarm.operation).getRequestCode());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        launch(SplashActivity.class, new Intent());
        // A second splash launch must leave the very same alarm object in place rather than
        // schedule a new one.
        assertSame(alarm, alarms(app).get(0));
    }

    @Test
    public void splashAndBootLeaveTheAlarmOffWhileReleaseNotificationsAreOff() {
        // With release notifications switched off, neither the splash nor the boot receiver may
        // schedule any alarm.
        ActivityHelper.setReleaseNotificationEnabled(app, false);
        launch(SplashActivity.class, new Intent());
        boot();
        assertTrue(alarms(app).isEmpty());
    }

    @Test
    public void bootRegistersTheMissingAlarmAndRestartsTheServiceBelowApi26() {
        // Simulates API 25, where boot must also stop and restart NotificationService; restore
        // resets the level afterwards.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        boot();
        ScheduledAlarm alarm = alarms(app).get(0);
        assertEquals(DailyAlarmReceiver.class.getName(), target(alarm));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(NotificationService.class.getName(), shadowOf((Application) app).getNextStoppedService().getComponent().getClassName());
        assertEquals(NotificationService.class.getName(), shadowOf((Application) app).getNextStartedService().getComponent().getClassName());
        // A second boot finds the alarm already scheduled and keeps it, so there is still exactly
        // one.
        boot();
        assertEquals(1, alarms(app).size());
        assertSame(alarm, alarms(app).get(0));
    }

    /** Stores an album released on today's day and month, yearsAgo years back. */
    private void store(AlbumDatabase db, int id, int yearsAgo) {
        AppUtils utils = new AppUtils(app);
        // The year is the current year minus yearsAgo, followed by today's month and day as
        // AppUtils formats them.
        String date = (utils.getCurrentYear() - yearsAgo) + "-" + utils.getMonthString() + "-" + utils.getDayString();
        // Only id, name, language, date and the last two fields get values; the rest stay empty.
        db.InsertAlbum(id, "Album " + id, "English", "", "", date, "", "", "", "", "", "", "", "", "", "m", "u");
    }

    @Test
    public void dailyAlarmGroupsTodaysAnniversariesOnceADay() throws Exception {
        AlbumDatabase db = new AlbumDatabase(app);
        AppUtils utils = new AppUtils(app);
        // Pairs of album id and years ago: anniversaries at 1, 5, 10 and 20 years, plus one album
        // released today.
        int[][] albums = {{172, 1}, {158, 5}, {140, 10}, {121, 20}, {100, 0}};
        for (int[] album : albums) store(db, album[0], album[1]);
        // Puts an album on the 15th of a month that is never the current one, so it must not
        // appear in the message or the ID list.
        String otherDay = utils.getMonthString().equals("01") ? "1999-06-15" : "1999-01-15";
        db.InsertAlbum(190, "Other day", "", "", "", otherDay, "", "", "", "", "", "", "", "", "", "m", "u");
        // Boot first so the daily alarm exists. Firing it runs DailyAlarmReceiver, which must
        // schedule a Notification_receiver alarm.
        boot();
        fire(app, DailyAlarmReceiver.class);

        ScheduledAlarm alarm = alarmFor(app, Notification_receiver.class);
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        // The first six characters of today's formatted date form the day-and-month prefix used on
        // every line of the message.
        String day = utils.getFormattedDate(utils.getCurrentYear() + "-" + utils.getMonthString() + "-" + utils.getDayString()).substring(0, 6);
        int year = utils.getCurrentYear();
        // The lines are joined with <br /> in the order today, 20, 10, 5 and 1 year ago, each with
        // its own string resource and year.
        assertEquals(app.getString(R.string.release_today, day + " " + year)
                + "<br />" + app.getString(R.string.twenty_year, day + " " + (year - 20))
                + "<br />" + app.getString(R.string.ten_year, day + " " + (year - 10))
                + "<br />" + app.getString(R.string.five_year, day + " " + (year - 5))
                + "<br />" + app.getString(R.string.other_year, day + " " + (year - 1)), intent.getStringExtra("MOVIE_NAME"));
        assertEquals(utils.getCurrentDay(), intent.getIntExtra("C_DATE", 0));
        // The ID list keeps the order in which the albums were stored, which differs from the
        // order of the message lines.
        assertEquals(Arrays.asList(172, 158, 140, 121, 100), intent.getIntegerArrayListExtra("ID_LIST"));

        ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
        // Once the notification alarm is cancelled, a second daily run on the same day must not
        // schedule another one.
        fire(app, DailyAlarmReceiver.class);
        assertNull(alarmFor(app, Notification_receiver.class));
    }
}
