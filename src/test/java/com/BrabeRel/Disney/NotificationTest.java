package com.BrabeRel.Disney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;

import com.BrabeRel.Disney.Activities.DirectAlbumListActivity;
import com.BrabeRel.Disney.Activities.DirectSongListActivity;
import com.BrabeRel.Disney.Service.DailyAlarmReceiver;
import com.BrabeRel.Disney.Service.Notification_receiver;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;
import com.BrabeRel.Disney.UtilityClass.AppUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import app.data.local.db.AlbumDatabase;

/** The anniversary notification the daily alarm schedules, and the screen it opens. */
public class NotificationTest extends AppTest {
    @Before
    public void below26() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
    }

    @After
    public void restore() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    /** Stores albums released on today's day and month 20 years ago, runs the daily alarm and returns the intent it scheduled. */
    static Intent dailyAlarm(Context app, int... ids) {
        AppUtils utils = new AppUtils(app);
        String date = (utils.getCurrentYear() - 20) + "-" + utils.getMonthString() + "-" + utils.getDayString();
        for (int id : ids) {
            new AlbumDatabase(app).InsertAlbum(id, "Album " + id, "", "", "", date, "", "", "", "", "", "", "", "", "",
                    "2024-04-25 10:00:00", "2024-04-25 10:00:00");
        }
        new DailyAlarmReceiver().onReceive(app, new Intent());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        return shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void severalAnniversariesOpenTheAlbumList() {
        Intent alarm = dailyAlarm(app, 104, 109);
        new Notification_receiver().onReceive(app, alarm);
        Notification notification = notifications().get(0);
        assertEquals(1, notifications().size());
        assertEquals("Movie Anniversary", shadowOf(notification).getContentTitle());
        assertEquals(Html.fromHtml(alarm.getStringExtra("MOVIE_NAME")).toString(), shadowOf(notification).getContentText().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DirectAlbumListActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(Arrays.asList(109, 104), opens.getIntegerArrayListExtra("ID_LIST"));
    }

    @Test
    public void oneAnniversaryOpensItsSongList() {
        new Notification_receiver().onReceive(app, dailyAlarm(app, 104));
        Intent opens = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(DirectSongListActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(104, opens.getIntExtra("M_ID", 0));
    }

    @Test
    public void nothingIsShownWithNotificationsOffOrFromApi26() {
        Intent alarm = dailyAlarm(app, 104);
        ActivityHelper.setNotificationEnabled(app, false);
        new Notification_receiver().onReceive(app, alarm);
        ActivityHelper.setNotificationEnabled(app, true);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
        new Notification_receiver().onReceive(app, alarm);
        assertTrue(notifications().isEmpty());
    }
}
