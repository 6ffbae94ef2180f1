package com.BrabeRel.Disney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.BrabeRel.Disney.Activities.NavigationDrawerActivity;
import com.BrabeRel.Disney.Activities.SettingActivity;
import com.BrabeRel.Disney.Activities.ThemeSelectActivity;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;
import com.BrabeRel.Disney.UtilityClass.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

public class SettingsTest extends AppTest {

    private static boolean checked(SettingActivity s, int id) {
        return ((CompoundButton) s.findViewById(id)).isChecked();
    }

    @Test
    public void showsStoredSettingsStoresEachChangeAndReadersFollow() throws Exception {
        ActivityHelper.setUpdateInterval(app, 7);
        ActivityHelper.setAutoPlayEnabled(app, true);
        ActivityHelper.setNotificationEnabled(app, false);
        ActivityHelper.setReleaseNotificationEnabled(app, false);
        ActivityHelper.setFromTimeIndex(app, 3);
        ActivityHelper.setToTimeIndex(app, 3);
        SettingActivity s = launch(SettingActivity.class, null);
        Spinner from = s.findViewById(R.id.spinner_from), to = s.findViewById(R.id.spinner_to);
        assertTrue(checked(s, R.id.radio_every_week) && checked(s, R.id.switch_auto_play));
        assertFalse(checked(s, R.id.switch_notification) || checked(s, R.id.switch_release_notification) || checked(s, R.id.switch_change_mode));
        assertEquals(3, from.getSelectedItemPosition());
        assertEquals(3, to.getSelectedItemPosition());
        assertTrue(((TextView) s.findViewById(R.id.tv_size)).getText().toString().matches("\\d+[.,]\\d\\dKB"));

        click(s, R.id.radio_every_month);
        assertEquals(30, ActivityHelper.getUpdateInterval(app));
        click(s, R.id.switch_auto_play);
        assertFalse(ActivityHelper.isAutoPlayEnabled(app));
        click(s, R.id.switch_release_notification);
        assertTrue(ActivityHelper.isReleaseNotificationEnabled(app));
        click(s, R.id.switch_notification);
        assertTrue(new AppUtils(app).canShowNotification()); // from == to: the whole day
        from.setSelection(8);
        to.setSelection(20);
        idle();
        assertEquals(8, ActivityHelper.getFromTimeIndex(app));
        assertEquals(20, ActivityHelper.getToTimeIndex(app));

        // "Every time": the album list fetches the newest albums on each start.
        click(s, R.id.radio_every_time);
        assertEquals(0, ActivityHelper.getUpdateInterval(app));
        launch(NavigationDrawerActivity.class, null);
        assertTrue(waitFor(() -> BackendServer.requests().stream().anyMatch(r -> r.startsWith("GET /albums?limit=40&"))));

        click(s, R.id.ll_privacy_policy);
        assertEquals(app.getString(R.string.privacy_policy_link), nextStarted(s).getDataString());
        click(s, R.id.rl_theme_color);
        assertEquals(ThemeSelectActivity.class.getName(), nextStarted(s).getComponent().getClassName());

        // Night mode is stored and the album list is reopened in it.
        click(s, R.id.switch_change_mode);
        assertEquals(1, ActivityHelper.getThemeMode(app));
        assertTrue(s.isFinishing());
        NavigationDrawerActivity night = launch(NavigationDrawerActivity.class, nextStarted(s));
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void clearDataAsksThenResetsAndAlbumListReloads() throws Exception {
        ActivityController<NavigationDrawerActivity> drawer = Robolectric.buildActivity(NavigationDrawerActivity.class).setup();
        ListView list = drawer.get().findViewById(R.id.lv_movie_list);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getCount() > 0));
        ((NavigationView) drawer.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_setting, 0);
        SettingActivity s = launch(SettingActivity.class, nextStarted(drawer.get()));
        drawer.pause().stop();
        click(s, R.id.radio_every_week);
        click(s, R.id.switch_auto_play);

        click(s, R.id.rl_clear_data);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(ActivityHelper.isAutoPlayEnabled(app) && app.getDatabasePath("SERVICE_DB").exists());

        click(s, R.id.rl_clear_data);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(app.getDatabasePath("SERVICE_DB").exists());
        assertEquals(String.format("%.2fKB", 0.0), ((TextView) s.findViewById(R.id.tv_size)).getText().toString());
        assertTrue(checked(s, R.id.radio_every_day));
        assertFalse(checked(s, R.id.switch_auto_play) || ActivityHelper.isAutoPlayEnabled(app));
        assertEquals(1, ActivityHelper.getUpdateInterval(app));

        click(s, R.id.iv_back_home);
        assertTrue(s.isFinishing());
        int before = BackendServer.requests().size();
        drawer.restart().resume();
        assertTrue(BackendServer.requests().toString(), waitFor(() -> BackendServer.requests().stream().skip(before).anyMatch("GET /albums?limit=30&offset=0"::equals)));
    }

    @Test
    public void themePreviewsThenAppliesToEveryScreen() {
        ThemeSelectActivity t = launch(ThemeSelectActivity.class, null);
        ColorDrawable header = (ColorDrawable) t.findViewById(R.id.rl_header).getBackground();
        int defaultHeader = header.getColor(), defaultStatus = t.getWindow().getStatusBarColor();
        click(t, R.id.rl_six);
        assertEquals(defaultHeader, ((ColorDrawable) t.findViewById(R.id.rl_header).getBackground()).getColor());
        assertEquals(defaultStatus, t.getWindow().getStatusBarColor());
        click(t, R.id.rl_three);
        assertEquals(app.getColor(R.color.header_color_3), ((ColorDrawable) t.findViewById(R.id.rl_header).getBackground()).getColor());
        assertEquals(app.getColor(R.color.status_bar_color_3), t.getWindow().getStatusBarColor());
        assertEquals(0, ActivityHelper.getThemeIndex(app));

        click(t, R.id.rl_two);
        click(t, R.id.tv_apply_theme);
        assertEquals(2, ActivityHelper.getThemeIndex(app));
        Intent next = nextStarted(t);
        assertEquals(NavigationDrawerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(t.isFinishing());
        NavigationDrawerActivity albums = launch(NavigationDrawerActivity.class, next);
        SettingActivity s = launch(SettingActivity.class, null);
        for (android.app.Activity screen : new android.app.Activity[] {albums, s}) {
            assertEquals(app.getColor(R.color.header_color_2), ((ColorDrawable) screen.findViewById(R.id.ll_main).getBackground()).getColor());
            assertEquals(app.getColor(R.color.status_bar_color_2), screen.getWindow().getStatusBarColor());
        }
    }
}
