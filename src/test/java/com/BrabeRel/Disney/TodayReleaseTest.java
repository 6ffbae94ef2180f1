package com.BrabeRel.Disney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.BrabeRel.Disney.Activities.SongListActivity;
import com.BrabeRel.Disney.Activities.TodayReleaseActivity;
import com.BrabeRel.Disney.ModelClass.AlbumModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.data.local.db.AlbumDatabase;
import backend.BackendServer;

/** Today's releases: from the server, from the store by "MM-dd", the no-release panel and the date picker. */
public class TodayReleaseTest extends AppTest {

    /** The album name of every row of the list. */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            String text = ((TextView) adapter.getView(i, null, list).findViewById(R.id.tv_single_raw)).getText().toString();
            names.add(text.substring(0, text.lastIndexOf(" (")));
        }
        return names;
    }

    /** Taps the view, then picks the date in the date picker it opens. */
    private static void pickDate(TodayReleaseActivity activity, int viewId, Calendar date) {
        idle();
        activity.findViewById(viewId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void store(int id, String name, Calendar date) {
        String released = String.format("%d-%02d-%02d", date.get(Calendar.YEAR) - 20, date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
        new AlbumDatabase(app).InsertAlbum(id, name, "English", "", "Stored Singer", released, "G",
                "40 min", "Pop", "", "", "", "", "", "", "2024-01-01 10:00:00", "2024-01-01 10:00:00");
    }

    @Test
    public void drawerEntryListsTodaysReleasesThatOpenTheSongList() throws Exception {
        TodayReleaseActivity activity = AlbumBySingerTest.fromDrawer(TodayReleaseActivity.class, R.id.nav_today_release);
        ListView list = activity.findViewById(R.id.lv_movie_list);
        assertTrue(waitFor(() -> list.getAdapter() != null));
        Calendar today = Calendar.getInstance();
        assertTrue(BackendServer.requests().contains("GET /albums/by-date?day=" + today.get(Calendar.DAY_OF_MONTH)
                + "&month=" + (today.get(Calendar.MONTH) + 1) + "&limit=30&offset=0"));
        assertEquals(app.getString(R.string.today_release_header), ((TextView) activity.findViewById(R.id.tv_header_name)).getText().toString());
        List<String> names = names(list);
        assertEquals("Glass Bridges", names.get(0));
        assertTrue(names.containsAll(List.of("Silver Lanterns", "Copper Lighthouse", "Meadow Lighthouse", "Velvet Bridges",
                "Velvet Rivers", "Feather Windows", "Cinder Orchard", "Silver Harbor")));

        list.getChildAt(0).findViewById(R.id.ll_main_single_raw).performClick();
        Intent songs = nextStarted(activity);
        assertEquals(SongListActivity.class.getName(), songs.getComponent().getClassName());
        assertEquals("Glass Bridges", ((AlbumModel) songs.getParcelableExtra("AlbumList")).Album_Name);
    }

    @Test
    public void pickedDateListsItsReleasesAndADayWithoutShowsThePanel() throws Exception {
        TodayReleaseActivity activity = launch(TodayReleaseActivity.class, null);
        ListView list = activity.findViewById(R.id.lv_movie_list);
        assertTrue(waitFor(() -> list.getAdapter() != null));
        Calendar date = Calendar.getInstance();
        // The stand-in never has a release on 29 February (its "today" albums move to the 28th).
        date.set(2024, Calendar.FEBRUARY, 29);
        pickDate(activity, R.id.iv_search, date);
        assertTrue(waitFor(() -> shown(activity, R.id.ll_no_release)));
        assertTrue(BackendServer.requests().contains("GET /albums/by-date?day=29&month=2&limit=30&offset=0"));
        assertFalse(list.isShown());

        date.set(2024, Calendar.MARCH, 3);
        pickDate(activity, R.id.btn_change_date, date);
        assertTrue(waitFor(() -> names(list).contains("Meadow Bridges")));
        assertTrue(list.isShown());
        assertFalse(shown(activity, R.id.ll_no_release));
    }

    @Test
    public void offlineOrOnAFailedRequestTheStoredAlbumsOfTheDayShow() throws Exception {
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = (Calendar) today.clone();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        Calendar later = (Calendar) today.clone();
        later.add(Calendar.DAY_OF_MONTH, 2);
        Calendar march3 = (Calendar) today.clone();
        march3.set(2024, Calendar.MARCH, 3);
        store(1, "Stored Today", today);
        store(2, "Stored Later", later);
        store(3, "Stored March", march3);

        // The request fails: the stored albums of today show.
        BackendServer.stop();
        TodayReleaseActivity failed = launch(TodayReleaseActivity.class, null);
        ListView failedList = failed.findViewById(R.id.lv_movie_list);
        assertTrue(waitFor(() -> failedList.getAdapter() != null));
        assertTrue(names(failedList).contains("Stored Today"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(names(failedList).contains("Stored Later"));

        offline();
        TodayReleaseActivity activity = launch(TodayReleaseActivity.class, null);
        ListView list = activity.findViewById(R.id.lv_movie_list);
        assertTrue(names(list).contains("Stored Today"));
        assertFalse(names(list).contains("Stored Later"));
        pickDate(activity, R.id.iv_search, tomorrow);
        assertTrue(shown(activity, R.id.ll_no_release));
        pickDate(activity, R.id.btn_change_date, later);
        assertEquals(List.of("Stored Later"), names(list));
        assertTrue(list.isShown());
        assertFalse(shown(activity, R.id.ll_no_release));
        pickDate(activity, R.id.iv_search, march3);
        assertTrue(names(list).contains("Stored March"));
    }
}
