package com.BrabeRel.Disney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;
import android.widget.ListView;

import com.BrabeRel.Disney.Activities.SongListActivity;
import com.BrabeRel.Disney.ModelClass.AlbumModel;
import com.BrabeRel.Disney.ModelClass.SongModel;
import com.BrabeRel.Disney.UtilityClass.AppConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import app.data.local.db.AlbumDatabase;
import backend.BackendServer;

public class SongListTest extends AppTest {
    static final String STAMP = "2024-06-05 10:00:00";

    /** The intent an album row of the album list sends, with the stand-in's stamps of album 103. */
    static Intent albumIntent(int id, String name) {
        AlbumModel album = new AlbumModel();
        album.Album_ID = id;
        album.Album_Name = name;
        album.Modified_Date = STAMP;
        album.Update_Song_Date = STAMP;
        return new Intent().putExtra("AlbumList", album);
    }

    static SongListActivity open(int id) {
        return launch(SongListActivity.class, albumIntent(id, "Midnight Letters"));
    }

    static boolean listed(SongListActivity screen, String... names) throws InterruptedException {
        ListView list = screen.findViewById(R.id.lv_main);
        return waitFor(() -> rows(list, R.id.tv_single_raw).equals(Arrays.asList(names)));
    }

    /** A tap, then the frame that re-enables ButterKnife's debounced clicks. */
    static void tap(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    private List<String> stored(int albumId) {
        List<String> names = new ArrayList<>();
        for (SongModel song : new AlbumDatabase(app).getSongs(albumId)) names.add(song.getSongId() + " " + song.getSongName() + " " + song.getModified_Date());
        return names;
    }

    private void online() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void albumRowShowsAndStoresItsSongsFromTheServer() throws Exception {
        SongListActivity screen = open(103);
        assertEquals("Midnight Letters" + app.getString(R.string.s_song_list), ((android.widget.TextView) screen.findViewById(R.id.tv_header_name)).getText().toString());
        assertTrue(listed(screen, "Following Small Stars", "Painting Warm Rain", "Painting Blue Kites"));
        assertTrue(BackendServer.requests().get(0).startsWith("GET /songs?albumId=103&"));
        assertEquals(Arrays.asList("1005 Following Small Stars " + STAMP, "1006 Painting Warm Rain " + STAMP, "1007 Painting Blue Kites " + STAMP), stored(103));
    }

    @Test
    public void storeServesCurrentSongsAndRefreshReconcilesThemWithTheServer() throws Exception {
        AlbumDatabase store = new AlbumDatabase(app);
        store.insertSong(1006, 103, "Old Name", "Midnight Letters", "old", "", "Elodie Marsh", "", "", "1990-12-25", STAMP, STAMP);
        store.insertSong(9999, 103, "Dropped Song", "Midnight Letters", "gone", "", "Elodie Marsh", "", "", "1990-12-25", STAMP, STAMP);
        SongListActivity screen = open(103);
        assertTrue(listed(screen, "Old Name", "Dropped Song"));
        assertTrue(BackendServer.requests().isEmpty());

        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(screen.findViewById(R.id.swipe_refresh_song), "mListener");
        pull.onRefresh();
        assertTrue(listed(screen, "Following Small Stars", "Painting Warm Rain", "Painting Blue Kites"));
        assertEquals(Arrays.asList("1005 Following Small Stars " + STAMP, "1006 Painting Warm Rain " + STAMP, "1007 Painting Blue Kites " + STAMP), stored(103));
    }

    @Test
    public void staleStoreIsFetchedAgainOnlineAndShownOffline() throws Exception {
        new AlbumDatabase(app).insertSong(1005, 103, "Stale Song", "Midnight Letters", "x", "", "Elodie Marsh", "", "", "1990-12-25", "2020-01-01 10:00:00", STAMP);
        offline();
        assertTrue(listed(open(103), "Stale Song"));
        assertTrue(BackendServer.requests().isEmpty());

        online();
        assertTrue(listed(open(103), "Following Small Stars", "Painting Warm Rain", "Painting Blue Kites"));
        assertEquals("1005 Following Small Stars " + STAMP, stored(103).get(0));
    }

    @Test
    public void emptyAlbumFailureAndOfflinePanels() throws Exception {
        SongListActivity empty = open(117);
        assertTrue(waitFor(() -> shown(empty, R.id.ll_no_record)));
        assertFalse(shown(empty, R.id.swipe_refresh_song));
        tap(empty, R.id.btn_okay);
        assertTrue(empty.isFinishing());

        AppConstants.songList = null;
        BackendServer.stop();
        SongListActivity failed = open(103);
        assertTrue(waitFor(() -> shown(failed, R.id.ll_no_data)));
        startBackend();
        tap(failed, R.id.btn_retry);
        assertTrue(listed(failed, "Following Small Stars", "Painting Warm Rain", "Painting Blue Kites"));
        assertFalse(shown(failed, R.id.ll_no_data));

        offline();
        SongListActivity noNet = open(105);
        assertTrue(shown(noNet, R.id.ll_no_internet));
        online();
        tap(noNet, R.id.btn_retry_internet);
        assertTrue(listed(noNet, "Mending Paper Boats", "Folding Lanterns", "Folding Small Stars"));
        assertFalse(shown(noNet, R.id.ll_no_internet));
    }

    @Test
    public void searchFiltersByTitleOrArtistAndCancelAndBackLeaveIt() throws Exception {
        SongListActivity screen = open(103);
        assertTrue(listed(screen, "Following Small Stars", "Painting Warm Rain", "Painting Blue Kites"));
        tap(screen, R.id.iv_search);
        assertTrue(shown(screen, R.id.ll_search));
        assertFalse(shown(screen, R.id.ll_main));
        EditText query = screen.findViewById(R.id.et_search);
        query.setText("Painting");
        assertTrue(listed(screen, "Painting Warm Rain", "Painting Blue Kites"));
        query.setText("elodie");
        assertTrue(listed(screen, "Following Small Stars", "Painting Warm Rain", "Painting Blue Kites"));
        query.setText("stars");
        assertTrue(listed(screen, "Following Small Stars"));

        tap(screen, R.id.iv_search_canclce);
        assertEquals("", query.getText().toString());
        assertTrue(shown(screen, R.id.ll_search));
        assertTrue(listed(screen, "Following Small Stars", "Painting Warm Rain", "Painting Blue Kites"));
        tap(screen, R.id.iv_search_canclce);
        assertTrue(shown(screen, R.id.ll_main));
        assertFalse(shown(screen, R.id.ll_search));

        tap(screen, R.id.iv_search);
        query.setText("warm");
        assertTrue(listed(screen, "Painting Warm Rain"));
        tap(screen, R.id.iv_search_back);
        assertTrue(shown(screen, R.id.ll_main));
        assertEquals("", query.getText().toString());
        assertTrue(listed(screen, "Following Small Stars", "Painting Warm Rain", "Painting Blue Kites"));

        tap(screen, R.id.iv_back_home);
        assertTrue(screen.isFinishing());
    }
}
