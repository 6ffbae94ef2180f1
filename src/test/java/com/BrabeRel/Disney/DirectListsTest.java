/*
 * Drives the two screens that a tap on the anniversary notification opens:
 * DirectAlbumListActivity, which lists the albums of the notified ids, and DirectSongListActivity,
 * which lists one album's songs, both against BackendServer and the AlbumDatabase store. Each test
 * first gets the tap's Intent from tapNotification, which schedules and fires the daily alarm. It
 * then launches a screen with that Intent and reads the rows through songRows. The song-list tests
 * check four things: a fetched reply is stored and a later launch reads the store; an offline
 * launch still shows stored rows that a later online launch replaces; an unreadable reply leaves
 * the store as it was; and the offline and empty panels appear.
 */
package com.BrabeRel.Disney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.BrabeRel.Disney.Activities.DirectAlbumListActivity;
import com.BrabeRel.Disney.Activities.DirectSongListActivity;
import com.BrabeRel.Disney.Activities.NavigationDrawerActivity;
import com.BrabeRel.Disney.ModelClass.SongModel;
import com.BrabeRel.Disney.Service.Notification_receiver;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import app.data.local.db.AlbumDatabase;
import backend.BackendServer;

/** The screens the anniversary notification opens: the album list of the ids and one album's songs. */
public class DirectListsTest extends AppTest {
    /** Runs the daily alarm for albums of today's date and returns what a tap on its notification opens. */
    private Intent tapNotification(int... ids) throws Exception {
        // The alarm and its receiver run with SDK_INT set to 25, and it is set back to 35 before
        // the posted notification is read.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        NotificationTest.dailyAlarm(app, ids);
        AlarmTest.fire(app, Notification_receiver.class);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The content PendingIntent of the first posted notification is unwrapped to the Intent it
        // would send, which the tests pass to launch. If the alarm posted nothing, get(0) throws.
        return shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    private static List<String> songRows(Activity activity) throws InterruptedException {
        ListView list = activity.findViewById(R.id.lv_main);
        // The list fills after a load, so rows are read only once the adapter is set and at least
        // one child is laid out. rows then collects the tv_single_raw text of each row.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return rows(list, R.id.tv_single_raw);
    }

    /**
     * Clicks a back control and checks that it starts NavigationDrawerActivity and finishes the
     * screen; both iv_back_home and btn_okay are checked this way.
     */
    private static void assertBackToAlbumList(Activity activity, int button) {
        activity.findViewById(button).performClick();
        idle(); // runs ButterKnife's re-enable of clicks, which a later test needs
        assertEquals(NavigationDrawerActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private List<String> songsRequests() {
        List<String> songs = new ArrayList<>();
        // Keeps every recorded request whose text contains /songs, so a launch that reads the
        // store adds nothing here.
        for (String request : BackendServer.requests()) if (request.contains("/songs")) songs.add(request);
        return songs;
    }

    @Test
    public void albumListShowsTheStoredAlbumsOfTheIds() throws Exception {
        Intent intent = tapNotification(104, 109);
        // Album 130 is stored but is not one of the notified ids, so it must not appear in the
        // list.
        new AlbumDatabase(app).InsertAlbum(130, "Not today", "", "", "", "1999-01-01", "", "48 min", "", "", "", "", "", "", "", "m", "u");
        DirectAlbumListActivity activity = launch(DirectAlbumListActivity.class, intent);
        assertEquals(app.getString(R.string.album_list_header), ((TextView) activity.findViewById(R.id.tv_header_name)).getText().toString());
        // The rows come as 109 then 104, the reverse of the ids passed, and the stored 48 min
        // length is shown as 0:48.
        assertEquals(Arrays.asList("Album 109 (0:48)", "Album 104 (0:48)"), songRows(activity));
        assertBackToAlbumList(activity, R.id.iv_back_home);
    }

    @Test
    public void songListFetchesStoresSearchesAndThenReadsTheStore() throws Exception {
        Intent intent = tapNotification(104);
        DirectSongListActivity activity = launch(DirectSongListActivity.class, intent);
        List<String> all = Arrays.asList("Folding Paper Boats", "Painting Paper Boats", "Folding Warm Rain");
        assertEquals(all, songRows(activity));
        assertEquals("Album 104", ((TextView) activity.findViewById(R.id.tv_header_name)).getText().toString());
        // The fetched songs were written to the store: three rows for album 104.
        assertEquals(3, new AlbumDatabase(app).getSongs(104).size());

        activity.findViewById(R.id.iv_search).performClick();
        idle();
        assertTrue(shown(activity, R.id.ll_search));
        ((EditText) activity.findViewById(R.id.et_search)).setText("Warm");
        ListView list = activity.findViewById(R.id.lv_main);
        // Typing Warm filters the adapter down to one row; the filter applies after setText, hence
        // the wait.
        assertTrue(waitFor(() -> list.getCount() == 1));
        assertEquals(Arrays.asList("Folding Warm Rain"), rows(list, R.id.tv_single_raw));
        assertBackToAlbumList(activity, R.id.iv_back_home);

        // A second launch with the same Intent shows the same three songs, yet the server saw a
        // single /songs request, so this launch read the store.
        DirectSongListActivity again = launch(DirectSongListActivity.class, intent);
        assertEquals(all, songRows(again));
        assertEquals(1, songsRequests().size());
    }

    @Test
    public void staleStoreIsReconciledWithTheServer() throws Exception {
        AlbumDatabase db = new AlbumDatabase(app);
        // Two stale rows with modified date old. After the online launch neither name remains, and
        // all three rows carry the server's date.
        db.insertSong(1008, 104, "Old name", "Album 104", "", "", "", "", "", "", "old", "old");
        db.insertSong(999, 104, "Gone", "Album 104", "", "", "", "", "", "", "old", "old");
        Intent intent = tapNotification(104);
        offline();
        // Offline, the screen shows the stored rows in stored order rather than an error panel.
        assertEquals(Arrays.asList("Old name", "Gone"), songRows(launch(DirectSongListActivity.class, intent)));

        // Restores a connected Wi-Fi network so that the next launch reaches the server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(3, songRows(launch(DirectSongListActivity.class, intent)).size());
        List<String> stored = new ArrayList<>();
        // Each stored song is read back as its name plus its modified date, to show that the store
        // itself was replaced and not just the display.
        for (SongModel song : db.getSongs(104)) stored.add(song.getSongName() + " " + song.getModified_Date());
        assertEquals(Arrays.asList("Folding Paper Boats 2024-04-25 10:00:00", "Painting Paper Boats 2024-04-25 10:00:00",
                "Folding Warm Rain 2024-04-25 10:00:00"), stored);
    }

    @Test
    public void aBrokenReplyKeepsTheStoredSongs() throws Exception {
        AlbumDatabase db = new AlbumDatabase(app);
        db.insertSong(1008, 104, "Old name", "Album 104", "", "", "", "", "", "", "old", "old");
        Intent intent = tapNotification(104);
        File broken = File.createTempFile("broken-song", ".txt");
        broken.deleteOnExit();
        List<String> data = new ArrayList<>(Files.readAllLines(new File("stubs/server/backend-data.txt").toPath()));
        // The album's first song has no numeric id: the reply can't be read.
        data.add(data.indexOf(data.stream().filter(line -> line.startsWith("song|")).findFirst().get()), "song|none|104|No id|Music|Solo|text");
        Files.write(broken.toPath(), data);
        // Restarts the server on PORT with the altered data, for this test only.
        BackendServer.start(PORT, broken);
        DirectSongListActivity activity = launch(DirectSongListActivity.class, intent);
        // The failed read shows ll_no_data, and the one stored row keeps its old name.
        assertTrue(waitFor(() -> shown(activity, R.id.ll_no_data)));
        assertEquals(1, db.getSongs(104).size());
        assertEquals("Old name", db.getSongs(104).get(0).getSongName());
    }

    @Test
    public void offlineThenRetry() throws Exception {
        Intent intent = tapNotification(104);
        offline();
        DirectSongListActivity activity = launch(DirectSongListActivity.class, intent);
        // Without a network ll_no_internet shows. A retry while still offline leaves the latest
        // dialog closed.
        assertTrue(shown(activity, R.id.ll_no_internet));
        click(activity, R.id.btn_retry_internet);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Once connected, the same retry button loads the three songs and hides the no-internet
        // panel.
        activity.findViewById(R.id.btn_retry_internet).performClick();
        assertEquals(3, songRows(activity).size());
        assertTrue(!shown(activity, R.id.ll_no_internet));
    }

    @Test
    public void albumWithoutSongsShowsNoRecord() throws Exception {
        // Album 117 has no songs, so ll_no_record shows; its btn_okay returns to the drawer
        // screen.
        DirectSongListActivity none = launch(DirectSongListActivity.class, tapNotification(117));
        assertTrue(waitFor(() -> shown(none, R.id.ll_no_record)));
        assertBackToAlbumList(none, R.id.btn_okay);
    }
}
