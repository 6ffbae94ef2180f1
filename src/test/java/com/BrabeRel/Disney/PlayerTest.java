/*
 * Robolectric tests that drive the audio panel of the lyrics screen against a simulated device.
 * Each test gets a fresh in-memory table served through a content provider registered under the
 * media store's authority. ShadowMediaPlayer entries make chosen paths playable with a given
 * length, and a create listener records every MediaPlayer in creation order so state(i) reads the
 * i-th one. Tests open the activity with a fixed SongModel and toggle the panel through the list
 * button. They then tap rows in its pager pages or in the file browser, and advance the main
 * looper clock to let playback run.
 */
package com.BrabeRel.Disney;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;


import app.data.local.db.AlbumDatabase;
import com.BrabeRel.Disney.Activities.LyricsScrollingActivity;
import com.BrabeRel.Disney.Activities.SettingActivity;
import com.BrabeRel.Disney.ModelClass.SongModel;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The audio panel of the lyrics screen: media-store tabs, playback, the remembered pick, the file browser. */
public class PlayerTest extends AppTest {
    /**
     * The permission the panel requests, with request code 24 in every test.
     */
    static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** The device's media store (the host's part): an in-memory table answering the app's own query. */
    public static class Audio extends ContentProvider {
        static SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // The uri is ignored and the query goes straight to the audio table with the caller's
            // columns, selection, arguments and sort order. No grouping is applied.
            return db.query("audio", columns, where, args, null, null, order);
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations do nothing, so the store can only be read.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    /**
     * Filled by the create listener in the order players are made. An index into this list
     * therefore counts the players created so far in the test, across activity instances.
     */
    final List<MediaPlayer> players = new ArrayList<>();
    /**
     * Reassigned by each open(), so later lifecycle calls act on the activity opened most
     * recently.
     */
    ActivityController<LyricsScrollingActivity> controller;
    View listButton;

    @Before
    public void device() {
        // Passing null to SQLiteDatabase.create gives an in-memory database, so each test starts
        // with an empty store.
        Audio.db = SQLiteDatabase.create(null);
        // The column names are those of the MediaStore audio columns: title, album, artist, _data
        // for the file path, is_music and year.
        Audio.db.execSQL("CREATE TABLE audio (title TEXT, album TEXT, artist TEXT, _data TEXT, is_music INTEGER, year INTEGER)");
        Robolectric.setupContentProvider(Audio.class, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.getAuthority());
        // Registered before any activity opens, so no player the app creates is missed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The lyrics tutorial flag is set to shown before every test.
        ActivityHelper.setLyricsTutorialShown(app, true);
    }

    @After
    public void closeStore() {
        Audio.db.close();
    }

    /** A media-store row and a playable file of that length. */
    private static String audio(String title, String album, String artist, int year, int millis) {
        // For example, the title Beta yields /sdcard/Music/Beta.mp3, which is both the _data value
        // of the row and the key of the media info.
        String path = "/sdcard/Music/" + title + ".mp3";
        Audio.db.execSQL("INSERT INTO audio VALUES (?, ?, ?, ?, 1, ?)", new Object[]{title, album, artist, path, year});
        playable(path, millis);
        return path;
    }

    private static void playable(String path, int millis) {
        // The MediaInfo takes the duration in milliseconds and a preparation delay of zero. A
        // player given this path therefore reports that length as soon as it is prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    private void grant() {
        // Grants storage at the application level. Calling this before open() means the panel
        // never has to ask.
        shadowOf((Application) app).grantPermissions(STORAGE);
    }

    private LyricsScrollingActivity open() {
        SongModel song = new SongModel();
        song.songId = 7;
        song.songName = "Morning Tune";
        song.albumName = "Sky";
        song.releaseDate = "2015-03-07";
        song.lyrics = "la la";
        // setup() takes the activity through create, start and resume, so a remembered pick or
        // autoplay has already acted when this returns.
        controller = Robolectric.buildActivity(LyricsScrollingActivity.class, new Intent(app, LyricsScrollingActivity.class).putExtra("SongList", song)).setup();
        // Taken now: the Album/Artist pages reuse the id ll_list for their song list.
        listButton = controller.get().findViewById(R.id.ll_list);
        return controller.get();
    }

    /** Taps the list button; when that opens the panel, waits for the scan to deliver (it sets the folder listener anew). */
    private void togglePanel(LyricsScrollingActivity a) throws Exception {
        idle();
        View folder = a.findViewById(R.id.iv_filemanager);
        // The listener object is captured before the click so that a change afterwards can be
        // detected.
        View.OnClickListener before = shadowOf(folder).getOnClickListener();
        listButton.performClick();
        // The wait happens only when the click left the panel shown. Closing the panel triggers no
        // scan, so nothing is awaited.
        if (shown(a, R.id.llSongList)) assertTrue(waitFor(() -> shadowOf(folder).getOnClickListener() != before));
    }

    private static View page(LyricsScrollingActivity a, int position) {
        // This is the tag FragmentPagerAdapter gives its fragments, made of the pager's view id
        // and the page position. Position 0 is All Song and 3 is Latest.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
    }

    private static void tap(AdapterView<?> list, String text, int textId) {
        // Only children attached to the list at the moment are searched. A row scrolled out of
        // view would not be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(textId)).getText().toString().equals(text)) {
                list.performItemClick(list.getChildAt(i), i, 0);
                // Idling after the click runs the work the click posted, so callers can assert on
                // its result right away.
                idle();
                return;
            }
        }
        fail(text + " not listed");
    }

    /**
     * Texts of the attached children, in on-screen order.
     */
    private static List<String> cells(AdapterView<?> grid, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) texts.add(((TextView) grid.getChildAt(i).findViewById(textId)).getText().toString());
        return texts;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int icon(Activity a, int id) {
        // Compared against a drawable resource id, this tells which icon the image view currently
        // shows.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void play(int millis) {
        // Moving the main looper clock also moves ShadowMediaPlayer's playback position, so millis
        // of play time elapse.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private State state(int player) {
        return shadowOf(players.get(player)).getState();
    }

    @Test
    public void listButtonTogglesPanelAndAsksForStorage() throws Exception {
        audio("Beta", "Blue", "Cat", 2001, 65000);
        LyricsScrollingActivity a = open();
        togglePanel(a);
        assertTrue(shown(a, R.id.llSongList));
        assertTrue(shown(a, R.id.ll_empty_view));
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // Opening the panel without storage shows the empty view and asks for the permission with
        // code 24.
        assertEquals(24, asked.requestCode);
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(asked.requestedPermissions));
        // Clears any activity started for result so far, so the later call returns the one the
        // dialog's button starts.
        shadowOf(a).getNextStartedActivityForResult();
        // Refused once (the system may ask again): no dialog of the app's own.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        a.onRequestPermissionsResult(24, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(ShadowDialog.getLatestDialog());
        // Refused for good: the app's own dialog, whose ok opens the app's settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, false);
        a.onRequestPermissionsResult(24, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + app.getPackageName(), settings.intent.getData().toString());
        // Granted there: coming back fills the panel.
        grant();
        // The result code is RESULT_CANCELED, as when returning from the settings screen, yet the
        // panel is expected to load its tabs.
        shadowOf(a).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(waitFor(() -> shown(a, R.id.tab_layout)));
        assertFalse(shown(a, R.id.ll_empty_view));
        // Two toggles hide the panel and show it again. The first back press then only closes the
        // panel, and the second finishes the activity.
        togglePanel(a);
        assertFalse(shown(a, R.id.llSongList));
        togglePanel(a);
        a.onBackPressed();
        assertFalse(shown(a, R.id.llSongList));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void fourTabsFromTheMediaStore() throws Exception {
        grant();
        LyricsScrollingActivity a = open();
        togglePanel(a);
        // With no rows in the store, the empty view shows and the pager stays hidden.
        assertTrue(shown(a, R.id.ll_empty_view));
        assertFalse(shown(a, R.id.view_pager));
        audio("Gamma", "Blue", "Dog", 2005, 1000);
        audio("Alpha", "Red", "Cat", 2010, 1000);
        audio("Beta", "Blue", "Cat", 2001, 1000);
        // Rows added while the panel is open appear only after closing and reopening it, which
        // rescans.
        togglePanel(a);
        togglePanel(a);
        assertFalse(shown(a, R.id.ll_empty_view));
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("All Song", "Album", "Artist", "Latest"), titles);
        // All Song lists titles alphabetically: Alpha, Beta, Gamma.
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), rows(page(a, 0).findViewById(R.id.lv_song_list), R.id.tv_single_raw));
        // Tab 1 groups by album and tab 2 by artist. Each grid lists its names sorted, a tap
        // replaces the grid with that group's songs under a header, and the back arrow restores
        // the grid.
        for (int tab = 1; tab <= 2; tab++) {
            tabs.getTabAt(tab).select();
            idle();
            View group = page(a, tab);
            AdapterView<?> grid = group.findViewById(R.id.gv_song_artist);
            assertEquals(tab == 1 ? Arrays.asList("Blue", "Red") : Arrays.asList("Cat", "Dog"), cells(grid, R.id.tv_name));
            tap(grid, tab == 1 ? "Blue" : "Cat", R.id.tv_name);
            assertEquals(View.GONE, grid.getVisibility());
            assertEquals(tab == 1 ? "Blue" : "Cat", ((TextView) group.findViewById(R.id.tv_song_header)).getText().toString());
            ListView songs = group.findViewById(R.id.lv_song_list);
            assertEquals(tab == 1 ? Arrays.asList("Gamma", "Beta") : Arrays.asList("Alpha", "Beta"), rows(songs, R.id.tv_single_raw));
            tap(songs, "Beta", R.id.tv_single_raw);
            assertEquals("Beta", text(a, R.id.tv_songname));
            group.findViewById(R.id.iv_back).performClick();
            assertEquals(View.VISIBLE, grid.getVisibility());
        }
        tabs.getTabAt(3).select();
        idle();
        // Latest orders by year, newest first: Alpha 2010, Gamma 2005, Beta 2001.
        assertEquals(Arrays.asList("Alpha", "Gamma", "Beta"), rows(page(a, 3).findViewById(R.id.lv_song_list), R.id.tv_single_raw));
    }

    @Test
    public void pickPlaysWithSeekBar() throws Exception {
        audio("Alpha", "Red", "Cat", 2010, 125000);
        LyricsScrollingActivity a = open();
        togglePanel(a);
        grant();
        // Here storage is granted through the permission callback after the panel asked, not
        // before opening.
        a.onRequestPermissionsResult(24, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(waitFor(() -> shown(a, R.id.tab_layout)));
        idle();
        tap(page(a, 0).findViewById(R.id.lv_song_list), "Alpha", R.id.tv_single_raw);
        assertEquals(R.drawable.vac_pause, icon(a, R.id.iv_play_pause));
        assertEquals("Alpha", text(a, R.id.tv_songname));
        // 125000 ms is shown as 2:05.
        assertEquals("2:05", text(a, R.id.tv_total_duration));
        assertEquals("0:00", text(a, R.id.tv_current_duration));
        play(60000);
        assertEquals("1:00", text(a, R.id.tv_current_duration));
        SeekBar seekBar = a.findViewById(R.id.seekbar);
        // Progress is a percentage of the length: 60000 ms of 125000 gives 48.
        assertEquals(48, seekBar.getProgress());
        // The SeekBar's own tracking methods are invoked around setProgress so that the change
        // counts as a user drag.
        ReflectionHelpers.callInstanceMethod(seekBar, "onStartTrackingTouch");
        seekBar.setProgress(80);
        ReflectionHelpers.callInstanceMethod(seekBar, "onStopTrackingTouch");
        play(1500);
        // Seeking to 80 percent of 125000 gives 100000 ms. Another 1500 ms makes 101500, shown as
        // 1:41 and giving progress 81 after truncation of 81.2.
        assertEquals("1:41", text(a, R.id.tv_current_duration));
        assertEquals(81, seekBar.getProgress());
        a.findViewById(R.id.iv_play_pause).performClick();
        assertEquals(R.drawable.vac_play, icon(a, R.id.iv_play_pause));
        play(10000);
        // While paused, ten seconds pass without moving the position.
        assertEquals("1:41", text(a, R.id.tv_current_duration));
        idle();
        a.findViewById(R.id.iv_play_pause).performClick();
        assertEquals(R.drawable.vac_pause, icon(a, R.id.iv_play_pause));
        // From 101500 ms, only 23500 ms remain, so 30 seconds of play reach the end and the icon
        // returns to play.
        play(30000);
        assertEquals(State.PLAYBACK_COMPLETED, state(0));
        assertEquals(R.drawable.vac_play, icon(a, R.id.iv_play_pause));
    }

    @Test
    public void pickIsRememberedAndAutoplayed() throws Exception {
        grant();
        String path = audio("Alpha", "Red", "Cat", 2010, 125000);
        LyricsScrollingActivity a = open();
        togglePanel(a);
        ListView all = page(a, 0).findViewById(R.id.lv_song_list);
        tap(all, "Alpha", R.id.tv_single_raw);
        idle();
        // Tapping the same song a second time releases the first player and creates another.
        tap(all, "Alpha", R.id.tv_single_raw);
        assertEquals(State.END, state(0));
        // Two picks of one song still leave a single stored row for song 7.
        assertEquals(1, new AlbumDatabase(app).getSongAudioCount(7, "Alpha", path, ""));
        controller.pause().stop().destroy();
        LyricsScrollingActivity again = open();
        // Player 2 is the one made on reopening. It is prepared with the remembered song but not
        // started while autoplay is off.
        assertEquals(State.PREPARED, state(2));
        assertEquals("Alpha", text(again, R.id.tv_songname));
        assertEquals("2:05", text(again, R.id.tv_total_duration));
        assertEquals(R.drawable.vac_play, icon(again, R.id.iv_play_pause));
        controller.pause().stop().destroy();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Toggles the switch in the settings screen, which turns autoplay on.
        settings.findViewById(R.id.switch_auto_play).performClick();
        assertTrue(ActivityHelper.isAutoPlayEnabled(app));
        open();
        // The next opening creates player 3, and with autoplay on it starts at once.
        assertEquals(State.STARTED, state(3));
    }

    @Test
    public void folderButtonBrowsesFiles() throws Exception {
        grant();
        File root = Environment.getExternalStorageDirectory();
        File music = new File(root, "Music");
        new File(music, "Live").mkdirs();
        new File(music, "Song.mp3").createNewFile();
        new File(music, "notes.txt").createNewFile();
        // Broken.mp3 gets no media info, so the player cannot read a length from it.
        new File(music, "Broken.mp3").createNewFile();
        playable(new File(music, "Song.mp3").getAbsolutePath(), 65000);
        LyricsScrollingActivity a = open();
        togglePanel(a);
        a.findViewById(R.id.iv_filemanager).performClick();
        idle();
        // The folder button replaces the tab view with the browser and its up bar.
        assertFalse(shown(a, R.id.ll_tab_view));
        assertTrue(shown(a, R.id.llUpLayout));
        ListView files = a.findViewById(R.id.lv_file_list);
        tap(files, "Music", R.id.fname);
        List<String> names = rows(files, R.id.fname);
        // The listing order is not checked, so the names are sorted before comparing.
        names.sort(null);
        assertEquals(Arrays.asList("Broken.mp3", "Live", "Song.mp3", "notes.txt"), names);
        for (int i = 0; i < files.getChildCount(); i++) {
            View row = files.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.fname)).getText().toString();
            // The expected icon is the folder icon for the directory, the music icon for names
            // ending in .mp3, and the plain file icon for anything else.
            int expected = name.equals("Live") ? R.drawable.vac_folder : name.endsWith(".mp3") ? R.drawable.vac_ic_music : R.drawable.vac_file;
            assertEquals(name, expected, shadowOf(((ImageView) row.findViewById(R.id.imgfile)).getDrawable()).getCreatedFromResId());
        }
        tap(files, "notes.txt", R.id.fname);
        // Tapping a file that is not .mp3 creates no player.
        assertTrue(players.isEmpty());
        tap(files, "Song.mp3", R.id.fname);
        assertEquals("Song.mp3", text(a, R.id.tv_songname));
        // 65000 ms is shown as 1:05.
        assertEquals("1:05", text(a, R.id.tv_total_duration));
        // A music file the player can't open shows no length.
        tap(files, "Broken.mp3", R.id.fname);
        assertEquals("0:00", text(a, R.id.tv_total_duration));
        // Going up a directory brings back the level that lists Music.
        a.findViewById(R.id.iv_back_dir).performClick();
        idle();
        assertTrue(rows(files, R.id.fname).contains("Music"));
        // A second press of the folder button returns to the tabs and hides the file list.
        a.findViewById(R.id.iv_filemanager).performClick();
        assertTrue(shown(a, R.id.ll_tab_view));
        assertFalse(shown(a, R.id.lv_file_list));
    }

    @Test
    public void pausingPausesAndLeavingReleases() throws Exception {
        grant();
        audio("Alpha", "Red", "Cat", 2010, 125000);
        LyricsScrollingActivity a = open();
        togglePanel(a);
        tap(page(a, 0).findViewById(R.id.lv_song_list), "Alpha", R.id.tv_single_raw);
        // The panel is closed here, so the later back press finishes the activity instead of only
        // closing the panel.
        togglePanel(a);
        controller.pause();
        // Pausing the activity pauses the player and shows the play icon.
        assertEquals(State.PAUSED, state(0));
        assertEquals(R.drawable.vac_play, icon(a, R.id.iv_play_pause));
        controller.resume();
        a.onBackPressed();
        // Leaving releases the player, putting it in State.END.
        assertEquals(State.END, state(0));
        assertTrue(a.isFinishing());
        // Leaving while it plays stops the audio too.
        LyricsScrollingActivity again = open();
        // The play button works without a new pick because Alpha was remembered and player 1 was
        // prepared on opening.
        again.findViewById(R.id.iv_play_pause).performClick();
        assertEquals(State.STARTED, state(1));
        again.onBackPressed();
        assertEquals(State.END, state(1));
    }
}
