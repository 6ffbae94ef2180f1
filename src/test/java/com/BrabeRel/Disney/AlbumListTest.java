/*
 * Drives NavigationDrawerActivity under Robolectric against the local BackendServer, checking
 * album paging and caching, search, drawer navigation, the day/night prompt, the update dialog,
 * the other-apps fetch and the tutorial. open() launches a new instance and waits for list rows.
 * The tests then check results through two records: the request log, read with albumRequests, and
 * a fresh AlbumDatabase from db(). The database and preferences persist across the several open()
 * calls within one test, which is how later launches see what earlier ones stored or flagged.
 * settle, frame and dialogWith step the main looper, drive drawing and find live dialogs.
 */
package com.BrabeRel.Disney;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.BrabeRel.Disney.Activities.*;
import com.BrabeRel.Disney.ModelClass.AlbumModel;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;
import com.BrabeRel.Disney.UtilityClass.AppUtils;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.local.db.AlbumDatabase;
import backend.BackendServer;

/** The album list screen (NavigationDrawerActivity) and its drawer, against the backend stand-in. */
public class AlbumListTest extends AppTest {
    /**
     * An old timestamp in the same pattern the first test parses; writing it into the lookup entry
     * or the version-check date makes the next launch treat the stored state as stale.
     */
    private static final String OLD = "01-01-2000 00:00:00";

    /**
     * Each call builds a new activity through create, start and resume, so several calls in one
     * test share only stored data and preferences.
     */
    private NavigationDrawerActivity open() throws InterruptedException {
        NavigationDrawerActivity activity = launch(NavigationDrawerActivity.class, null);
        ListView list = activity.findViewById(R.id.lv_movie_list);
        // Fails the test if no row appears within waitFor's ten-second bound.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0));
        return activity;
    }

    private static ListView list(NavigationDrawerActivity activity) {
        return activity.findViewById(R.id.lv_movie_list);
    }

    private AlbumDatabase db() {
        // Reads through the application context, the same context the launched screen runs under.
        return new AlbumDatabase(app);
    }

    /**
     * Prefix match, so albumRequests("") counts every album request, and a query also matches
     * longer queries that begin with it.
     */
    private static long albumRequests(String query) {
        return BackendServer.requests().stream().filter(r -> r.startsWith("GET /albums?" + query)).count();
    }

    private static void settle() {
        // Advances the looper clock a second, running any posts that fall due in that span.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Draws the window once: view animations and drawer slides advance only while drawn. */
    private static void frame(android.app.Activity activity) {
        settle();
        View decor = activity.getWindow().getDecorView();
        decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        settle();
    }

    /** Shows the last album row (the footer row itself is not selectable). */
    private static void scrollToEnd(ListView list) {
        // getCount includes the footer row, so 30 albums plus the footer give 31 and select
        // position 29, the last album.
        list.setSelection(list.getCount() - 2);
        settle();
    }

    /** The latest shown dialog that is still up and holds a view with this id. */
    private static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from newest to oldest, so the latest matching dialog wins; dismissed dialogs stay
        // in the shown list and are passed over by isShowing.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) return dialogs.get(i);
        }
        return null;
    }

    @Test
    public void firstRunLoadsStoresAndNumbersTheAlbums() throws Exception {
        // Taken before launch so the stored load time can be compared against it within a minute.
        long start = System.currentTimeMillis();
        NavigationDrawerActivity activity = open();
        // A first run asks for the first page only: 30 albums from offset 0.
        assertEquals(1, albumRequests("limit=30&offset=0"));
        assertEquals(30, db().GetAllAlbums().size());
        // The stored order starts with the newest album, asserted as id 172.
        assertEquals(172, db().GetAllAlbums().get(0).Album_ID);
        assertEquals(List.of("1", "2", "3"), rows(list(activity), R.id.tv_line_number).subList(0, 3));
        assertTrue(rows(list(activity), R.id.tv_single_raw).get(0).startsWith(db().GetAllAlbums().get(0).Album_Name + " ("));
        // The progress dialog from the first load must be dismissed once rows are shown.
        assertFalse(ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).findFirst().get().isShowing());
        // Lookup entry 1 holds the last load time as text; it must fall within a minute of the
        // launch.
        long loaded = new java.text.SimpleDateFormat("dd-MM-yyy HH:mm:ss").parse(db().GetLookupStatus(1).get(0).name).getTime();
        assertTrue(Math.abs(loaded - start) < 60_000);
    }

    @Test
    public void scrollingLoadsPagesUntilNoRecordAndOfflineShowsTheMessage() throws Exception {
        NavigationDrawerActivity activity = open();
        ListView list = list(activity);
        // Reaching the end requests offset 30, doubling the store to 60.
        scrollToEnd(list);
        assertTrue(waitFor(() -> db().GetAllAlbums().size() == 60));
        assertEquals(1, albumRequests("limit=30&offset=30"));
        scrollToEnd(list);
        // The page from offset 60 returns only 12 albums, for 72 in all.
        assertTrue(waitFor(() -> db().GetAllAlbums().size() == 72));
        scrollToEnd(list);
        // A request at offset 72 comes back with nothing, and the screen then drops the footer,
        // which ends paging.
        assertTrue(waitFor(() -> albumRequests("limit=30&offset=72") == 1 && list.getFooterViewsCount() == 0));
        scrollToEnd(list);
        // Gives any stray background request time to arrive before counting: offsets 0, 30, 60 and
        // 72 make exactly four.
        Thread.sleep(200);
        idle();
        assertEquals(4, albumRequests(""));

        // A relaunch within the interval reads the store; offline, reaching the end shows the
        // no_internet snackbar and sends nothing, so the count stays 4.
        NavigationDrawerActivity later = open();
        offline();
        scrollToEnd(list(later));
        assertTrue(waitFor(() -> {
            TextView text = later.getWindow().getDecorView().findViewById(R.id.snackbar_text);
            return text != null && text.getText().toString().equals(app.getString(R.string.no_internet));
        }));
        assertEquals(4, albumRequests(""));
    }

    @Test
    public void laterLaunchUsesTheStoreUntilTheIntervalPassesThenMergesTheNewest() throws Exception {
        open();
        NavigationDrawerActivity later = open();
        assertEquals(1, albumRequests(""));
        // The second launch reuses the 30 stored albums plus the footer without a second request.
        assertEquals(31, list(later).getCount());

        // Backdating lookup entry 1 expires the interval, yet an offline launch still shows the 31
        // stored rows and sends nothing.
        db().UpdateLookUpEntry(1, OLD);
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after going offline.
        NetworkInfo network = manager.getActiveNetworkInfo();
        offline();
        assertEquals(31, list(open()).getCount());
        assertEquals(1, albumRequests(""));
        shadowOf(manager).setActiveNetworkInfo(network);
        // Online with the interval expired, the screen fetches the newest 40 at once and rewrites
        // the load time.
        open();
        assertTrue(waitFor(() -> db().GetAllAlbums().size() == 40));
        assertEquals(1, albumRequests("limit=40&offset=0"));
        assertNotEquals(OLD, db().GetLookupStatus(1).get(0).name);

        // 31 stored albums 150..120: the boundary (the 31st, id 120) is past the 40 newest (172..133).
        db().DeleteAllAlbums();
        // Stores 31 albums, ids 150 down to 120.
        for (int id = 150; id >= 120; id--)
            db().InsertAlbum(id, "Old " + id, "", "", "", "2000-01-01", "", "30 min", "", "", "", "", "", "", "", "", "");
        db().UpdateLookUpEntry(1, OLD);
        open();
        // The 40 newest (172..133) stop short of the stored boundary 120, so a further page of 20
        // from offset 40 is fetched; the merged store runs 172 down to 120, which is 172 - 120 + 1
        // = 53 rows.
        assertTrue(waitFor(() -> albumRequests("limit=20&offset=40") == 1 && db().GetAllAlbums().size() == 53));
        // The boundary row keeps its stored name.
        assertEquals("Old 120", db().GetAllAlbums().get(52).Album_Name);
    }

    @Test
    public void pullToRefreshRetryAndTheFailurePanels() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // An offline first launch shows the no-internet panel in place of the swipe list, and
        // Retry loads once the network is back.
        offline();
        NavigationDrawerActivity activity = launch(NavigationDrawerActivity.class, null);
        assertTrue(shown(activity, R.id.ll_no_internet));
        assertFalse(shown(activity, R.id.swipe_refresh_movie_list));
        shadowOf(manager).setActiveNetworkInfo(network);
        click(activity.findViewById(R.id.btn_retry_internet));
        assertTrue(waitFor(() -> list(activity).getChildCount() > 0));
        assertFalse(shown(activity, R.id.ll_no_internet));

        scrollToEnd(list(activity));
        assertTrue(waitFor(() -> db().GetAllAlbums().size() == 60));
        // Pull-to-refresh asks again for the first page and cuts the store from 60 back to 30.
        pull(activity, R.id.swipe_refresh_movie_list);
        assertTrue(waitFor(() -> albumRequests("limit=30&offset=0") == 2 && db().GetAllAlbums().size() == 30));

        // With the server down, a pull shows the no-data panel.
        BackendServer.stop();
        pull(activity, R.id.swipe_refresh_movie_list);
        assertTrue(waitFor(() -> shown(activity, R.id.ll_no_data)));
        assertFalse(shown(activity, R.id.swipe_refresh_movie_list));
        BackendServer.start(PORT, new File("stubs/server/backend-data.txt"));
        click(activity.findViewById(R.id.btn_retry));
        // After the restart the expected count of first-page requests is 1 again, and Retry brings
        // the list back.
        assertTrue(waitFor(() -> albumRequests("limit=30&offset=0") == 1 && shown(activity, R.id.swipe_refresh_movie_list)));
        assertFalse(shown(activity, R.id.ll_no_data));

        // An empty data file gives the no-record panel.
        BackendServer.start(PORT, File.createTempFile("no-albums", ".txt"));
        pull(activity, R.id.swipe_refresh_movie_list);
        assertTrue(waitFor(() -> shown(activity, R.id.ll_no_record)));
        assertFalse(shown(activity, R.id.swipe_refresh_movie_list));
    }


    @Test
    public void searchFiltersByNameDurationOrArtistAndCancelOrBackClearsFirst() throws Exception {
        NavigationDrawerActivity activity = open();
        ListView list = list(activity);
        EditText search = activity.findViewById(R.id.et_search);
        // The search icon swaps the main bar for the search bar.
        click(activity.findViewById(R.id.iv_search));
        assertTrue(shown(activity, R.id.ll_search));
        assertFalse(shown(activity, R.id.ll_main));
        List<AlbumModel> albums = db().GetAllAlbums();
        AlbumModel last = albums.get(29);
        // Upper-casing the name checks that matching ignores case; runtime and artist are matched
        // too.
        for (String typed : new String[]{last.Album_Name.toUpperCase(), last.Runtime, last.Artist}) {
            search.setText(typed);
            assertTrue(typed, waitFor(() -> list.getAdapter().getCount() < 31));
            // The expected count is the albums whose name, runtime or artist contain the text,
            // ignoring case, plus 1 for the footer row the adapter still counts.
            long expected = albums.stream().filter(a -> (a.Album_Name + "|" + a.Runtime + "|" + a.Artist).toLowerCase().contains(typed.toLowerCase())).count();
            assertEquals(typed, expected + 1, list.getAdapter().getCount());
            search.setText("");
            // Clearing the text restores all 30 albums plus the footer.
            assertTrue(waitFor(() -> list.getAdapter().getCount() == 31));
        }
        search.setText("x");
        // The first cancel tap only clears the text and stays in search; a second tap returns to
        // the main bar.
        click(activity.findViewById(R.id.iv_search_canclce));
        assertEquals("", search.getText().toString());
        assertTrue(shown(activity, R.id.ll_search));
        click(activity.findViewById(R.id.iv_search_canclce));
        assertTrue(shown(activity, R.id.ll_main));
        assertFalse(shown(activity, R.id.ll_search));

        search.setText("x");
        // Back with text in the search box clears it instead of starting the exit toast or
        // finishing.
        activity.onBackPressed();
        assertEquals("", search.getText().toString());
        assertFalse(activity.isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void tappingAnAlbumOpensItsSongList() throws Exception {
        NavigationDrawerActivity activity = open();
        click(list(activity).getChildAt(1).findViewById(R.id.ll_main_single_raw));
        Intent intent = nextStarted(activity);
        assertEquals(SongListActivity.class.getName(), intent.getComponent().getClassName());
        // Row 1 matches store row 1 because the list follows the stored order.
        assertEquals(db().GetAllAlbums().get(1).Album_ID, ((AlbumModel) intent.getParcelableExtra("AlbumList")).Album_ID);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        NavigationDrawerActivity activity = open();
        activity.onBackPressed();
        assertEquals(app.getString(R.string.backpress), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Moves past the two-second window, so the next back only shows the toast again and the
        // third one finishes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerOpensAndEachEntryStartsItsScreen() throws Exception {
        NavigationDrawerActivity activity = open();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // frame lets the drawer slide finish; isDrawerOpen is checked only after it.
        click(activity.findViewById(R.id.iv_back_home));
        frame(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Rate us and check for update both open this store link.
        String store = app.getString(R.string.rate_us_link) + app.getPackageName();
        Object[][] entries = {
                {R.id.nav_about_us, AboutUsActivity.class.getName()},
                {R.id.nav_album_by_singer, AlbumBySingerActivity.class.getName()},
                {R.id.nav_rate_us, store},
                {R.id.nav_more_app, MoreAppActivity.class.getName()},
                {R.id.nav_setting, SettingActivity.class.getName()},
                {R.id.nav_fav, FavouriteListActivity.class.getName()},
                {R.id.nav_request_song, RequestLyricsActivity.class.getName()},
                {R.id.nav_today_release, TodayReleaseActivity.class.getName()},
                {R.id.nav_how_to_use, HelpActivity.class.getName()},
                {R.id.nav_check_update, store},
                {R.id.nav_privacy_policy, app.getString(R.string.privacy_policy_link)}};
        NavigationView nav = activity.findViewById(R.id.nav_view);
        for (Object[] entry : entries) {
            // Runs the menu selection as a tap would; view intents are compared by their data
            // string, screens by class name.
            nav.getMenu().performIdentifierAction((Integer) entry[0], 0);
            Intent intent = nextStarted(activity);
            assertEquals(entry[1], intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString());
        }
        nav.getMenu().performIdentifierAction(R.id.nav_invite_friend, 0);
        // Invite wraps an ACTION_SEND in a chooser, so the share intent is read from EXTRA_INTENT.
        Intent share = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        frame(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        View header = nav.getHeaderView(0);
        click(header.findViewById(R.id.iv_nav_header_day_night_mode));
        // The header toggle sets theme mode 1 and restarts the screen, finishing this one; the
        // relaunch runs with night mode.
        assertEquals(1, ActivityHelper.getThemeMode(app));
        assertEquals(NavigationDrawerActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        int uiMode = launch(NavigationDrawerActivity.class, null).getResources().getConfiguration().uiMode;
        assertEquals(Configuration.UI_MODE_NIGHT_YES, uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void dayNightPromptShowsOnceADayWhenTheModeDoesNotFitAndTryItSwitches() throws Exception {
        boolean day = new AppUtils(app).isDayTime(app);
        // In daytime mode 1 does not fit, at night mode 0 does not; 1 - unfitting is the fitting
        // mode.
        int unfitting = day ? 1 : 0;
        ActivityHelper.setThemeMode(app, 1 - unfitting);
        NavigationDrawerActivity fitting = open();
        // button1 is the dialog's positive button, so no prompt is up for a fitting mode.
        assertNull(dialogWith(android.R.id.button1));

        ActivityHelper.setThemeMode(app, unfitting);
        NavigationDrawerActivity activity = open();
        Dialog prompt = dialogWith(android.R.id.button1);
        assertEquals(app.getString(day ? R.string.day_mode_message : R.string.night_mode_message),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // Try it switches to the fitting mode and restarts the screen.
        click(prompt.findViewById(android.R.id.button1));
        assertEquals(1 - unfitting, ActivityHelper.getThemeMode(app));
        assertEquals(NavigationDrawerActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // Setting the unfitting mode again the same day shows no second prompt.
        ActivityHelper.setThemeMode(app, unfitting);
        open();
        assertNull(dialogWith(android.R.id.button1));
    }

    @Test
    public void versionCheckStoresTheVersionAndTheUpdateDialogFollowsIt() throws Exception {
        NavigationDrawerActivity first = open();
        // The first launch stores version "6" from the backend and shows no dialog on that launch.
        assertTrue(waitFor(() -> ActivityHelper.getVersionCode(app).equals("6")));
        assertNull(dialogWith(R.id.tv_update));

        NavigationDrawerActivity second = open();
        // The second launch does not ask for /version again, marks the check-update menu item and
        // shows the dialog with the stored details.
        assertEquals(1, BackendServer.requests().stream().filter(r -> r.startsWith("GET /version")).count());
        NavigationView nav = second.findViewById(R.id.nav_view);
        assertNotNull(nav.getMenu().findItem(R.id.nav_check_update).getActionView());
        Dialog update = dialogWith(R.id.tv_update);
        assertEquals(ActivityHelper.getVersionDetails(app), ((TextView) update.findViewById(R.id.tv_description)).getText().toString());
        assertTrue(ActivityHelper.getVersionDetails(app).startsWith("Smoother album paging"));
        // Update opens the store page for the package and dismisses the dialog.
        click(update.findViewById(R.id.tv_update));
        assertEquals(app.getString(R.string.rate_us_link) + "com.BrabeRel.Disney", nextStarted(second).getDataString());
        assertFalse(update.isShowing());

        open();
        // Cancel alone lets the dialog return on the next launch; cancel with the checkbox ticked
        // suppresses it on later launches.
        click(dialogWith(R.id.tv_update).findViewById(R.id.tv_cancel));
        open();
        update = dialogWith(R.id.tv_update);
        ((CheckBox) update.findViewById(R.id.checkbox)).setChecked(true);
        click(update.findViewById(R.id.tv_cancel));
        assertFalse(update.isShowing());
        open();
        assertNull(dialogWith(R.id.tv_update));

        // A stale check date makes the next launch check again and re-enable the dialog, which
        // then shows on the launch after.
        ActivityHelper.setVersionCheckDate(app, OLD);
        open();
        assertTrue(waitFor(() -> ActivityHelper.isUpdateDialogEnabled(app)));
        open();
        assertNotNull(dialogWith(R.id.tv_update));
    }

    @Test
    public void otherAppsAreFetchedOnceWhileTheirTableIsEmpty() throws Exception {
        open();
        // Eight apps are stored on the first launch; the second finds the table filled and sends
        // no request.
        assertTrue(waitFor(() -> db().getAllApps().size() == 8));
        open();
        assertEquals(1, BackendServer.requests().stream().filter(r -> r.startsWith("GET /apps")).count());
    }

    @Test
    public void tutorialStepsMenuSearchSwipeEachSkippableShownOnce() throws Exception {
        NavigationDrawerActivity activity = open();
        View decor = activity.getWindow().getDecorView();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh_movie_list);
        assertNotNull(decor.findViewById(R.id.tv_next));
        // The tutorial is flagged as shown at the first step; the swipe step turns the refresh
        // spinner on, and OK turns it off and removes the overlay.
        click(decor.findViewById(R.id.tv_next));
        assertTrue(ActivityHelper.isTutorialShown(app));
        click(decor.findViewById(R.id.tv_next));
        assertTrue(swipe.isRefreshing());
        click(decor.findViewById(R.id.tv_ok));
        assertFalse(swipe.isRefreshing());
        assertNull(decor.findViewById(R.id.tv_ok));
        // Once flagged as shown, later launches show no tutorial.
        assertNull(open().getWindow().getDecorView().findViewById(R.id.tv_skip));

        ActivityHelper.setTutorialShown(app, false);
        decor = open().getWindow().getDecorView();
        // Skip works from the first step and from the second, each time removing the overlay.
        click(decor.findViewById(R.id.tv_skip));
        assertNull(decor.findViewById(R.id.tv_skip));
        assertTrue(ActivityHelper.isTutorialShown(app));

        ActivityHelper.setTutorialShown(app, false);
        decor = open().getWindow().getDecorView();
        click(decor.findViewById(R.id.tv_next));
        click(decor.findViewById(R.id.tv_skip));
        assertNull(decor.findViewById(R.id.tv_skip));
    }
}
