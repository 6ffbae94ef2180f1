/*
 * Robolectric tests of the album-by-singer screen against BackendServer, whose request log shows
 * which calls the app made. Helpers open screens through the drawer, gather snackbar texts from
 * the view tree, type and submit a search, and force a layout so the list's scroll listener sees
 * the end. The tests cover suggestions and picking one, paging until the server has nothing more,
 * showing stored albums while offline, and the search box's input and back-button rules.
 */
package com.BrabeRel.Disney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.BrabeRel.Disney.Activities.AlbumBySingerActivity;
import com.BrabeRel.Disney.Activities.NavigationDrawerActivity;
import com.BrabeRel.Disney.Activities.SongListActivity;
import com.BrabeRel.Disney.ModelClass.AlbumModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import backend.BackendServer;

/** Albums by singer: suggestions, paged search, the stored albums offline and the search box rules. */
public class AlbumBySingerTest extends AppTest {

    /** Opens a screen from the album list's drawer entry, as a user does. */
    static <T extends Activity> T fromDrawer(Class<T> type, int item) {
        // The drawer belongs to NavigationDrawerActivity, so that screen is launched first and its
        // menu item is triggered directly.
        NavigationDrawerActivity home = launch(NavigationDrawerActivity.class, null);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // The drawer action only starts an intent. nextStarted reads that intent back, the target
        // class is checked, and the screen is then launched from it by hand.
        Intent intent = nextStarted(home);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** The texts of every message bar shown on the screen so far. */
    static List<String> messages(Activity activity) {
        // Runs pending main-thread work first so that snackbars shown by callbacks are already in
        // the view tree.
        idle();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Snackbar text views are found by the design library's id, wherever they sit in the
        // window's tree.
        if (view.getId() == android.support.design.R.id.snackbar_text) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Scrolls the list to its last album row and lays it out, so the scroll listener sees the end. */
    private static void scrollToEnd(ListView list) {
        // getCount includes one extra row beyond the albums (the counts below are albums + 1), so
        // count - 2 is the last album row.
        list.setSelection(list.getCount() - 2);
        // Measuring and laying out at the current size makes the ListView apply the selection and
        // report the new visible range to its scroll listener.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static long singerRequests() {
        // Counts only singer-album requests, so suggestion lookups and other calls leave these
        // numbers unchanged.
        return BackendServer.requests().stream().filter(r -> r.contains("/albums/by-singer")).count();
    }

    /** Types the text and presses the keyboard's search action. */
    private static void search(AlbumBySingerActivity activity, String text) {
        AutoCompleteTextView box = activity.findViewById(R.id.ac_textview);
        box.setText(text);
        // Calls the editor action directly, as if the keyboard's search key had been pressed.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void typingSuggestsSingersAndPickingOneListsTheirAlbums() throws Exception {
        AlbumBySingerActivity activity = fromDrawer(AlbumBySingerActivity.class, R.id.nav_album_by_singer);
        AutoCompleteTextView box = activity.findViewById(R.id.ac_textview);
        // Typing sends the suggestion request, and waitFor polls until the adapter holding the
        // single reply is set.
        box.setText("mi");
        assertTrue(waitFor(() -> box.getAdapter() != null));
        assertEquals(1, box.getAdapter().getCount());
        assertEquals("mira solenne", box.getAdapter().getItem(0));
        assertTrue(box.isPopupShowing());

        box.setListSelection(0);
        // Completing with the first suggestion fills the box and starts the album search for that
        // name.
        box.performCompletion();
        ListView list = activity.findViewById(R.id.lv_album_list);
        assertTrue(waitFor(() -> list.getAdapter() != null));
        assertEquals("mira solenne", box.getText().toString());
        // The name is form-encoded with the space as '+', and the first page starts at offset 0.
        assertTrue(BackendServer.requests().contains("GET /albums/by-singer?name=mira+solenne&offset=0"));
        // Nine albums plus the one extra row.
        assertEquals(9 + 1, list.getCount());
        assertTrue(rows(list, R.id.tv_single_raw).get(0).startsWith("Marble Bridges ("));

        // Clicking a row's main layout opens the song list and passes the chosen AlbumModel under
        // the AlbumList extra.
        list.getChildAt(0).findViewById(R.id.ll_main_single_raw).performClick();
        Intent songs = nextStarted(activity);
        assertEquals(SongListActivity.class.getName(), songs.getComponent().getClassName());
        assertEquals("Marble Bridges", ((AlbumModel) songs.getParcelableExtra("AlbumList")).Album_Name);

        // The same name twice (in other letter cases) shows once.
        activity.onSuggestions("{\"toplevel\":{\"CompleteSuggestion\":[{\"suggestion\":{\"data\":\"Mira Solenne\"}},"
                + "{\"suggestion\":{\"data\":\"MIRA SOLENNE\"}}]}}", "mi");
        assertEquals(1, box.getAdapter().getCount());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilNoRecordFound() throws Exception {
        AlbumBySingerActivity activity = launch(AlbumBySingerActivity.class, null);
        ListView list = activity.findViewById(R.id.lv_album_list);
        // For the query "in" the first page is full, with 20 albums.
        search(activity, "in");
        assertTrue(waitFor(() -> list.getAdapter() != null));
        assertEquals(20 + 1, list.getCount());

        scrollToEnd(list);
        // Reaching the end requests the next page from offset 20, the number already received.
        // That page adds 4 more albums.
        assertTrue(waitFor(() -> BackendServer.requests().contains("GET /albums/by-singer?name=in&offset=20")));
        assertTrue(waitFor(() -> list.getCount() == 24 + 1));
        scrollToEnd(list);
        // The next offset is 24. That reply carries no albums, so the no-match message appears.
        assertTrue(waitFor(() -> BackendServer.requests().contains("GET /albums/by-singer?name=in&offset=24")));
        assertTrue(waitFor(() -> messages(activity).contains(app.getString(R.string.no_match_record_found))));
        // After the no-record reply, scrolling to the end again sends nothing: requests stay at 3
        // and the list at 24 albums.
        scrollToEnd(list);
        idle();
        assertEquals(3, singerRequests());
        assertEquals(24 + 1, list.getCount());
    }

    @Test
    public void offlineTheAlbumsStoredForTheTypedQueryShow() throws Exception {
        AlbumBySingerActivity online = launch(AlbumBySingerActivity.class, null);
        ListView stored = online.findViewById(R.id.lv_album_list);
        // The online search stores the albums that the offline run reads back later.
        search(online, "Mira Solenne");
        assertTrue(waitFor(() -> stored.getAdapter() != null));
        List<String> shown = rows(stored, R.id.tv_single_raw);

        // Offline, the search shows the no-internet message first and then lists the stored
        // albums.
        offline();
        AlbumBySingerActivity activity = launch(AlbumBySingerActivity.class, null);
        ListView list = activity.findViewById(R.id.lv_album_list);
        // A different letter case and a trailing space still match the stored query.
        search(activity, "mira solenne ");
        assertEquals(app.getString(R.string.no_internet), messages(activity).get(0));
        assertTrue(list.isShown());
        idle();
        assertEquals(9 + 1, list.getCount());
        assertEquals(shown, rows(list, R.id.tv_single_raw));
        // Only the earlier online search reached the server.
        assertEquals(1, singerRequests());
    }

    @Test
    public void searchBoxRules() throws Exception {
        AlbumBySingerActivity activity = launch(AlbumBySingerActivity.class, null);
        AutoCompleteTextView box = activity.findViewById(R.id.ac_textview);
        // Fewer than two non-blank characters: the singer-name message, no search.
        search(activity, "a ");
        // "a " has one non-blank character, so the search is refused.
        assertEquals(app.getString(R.string.singer_name_error), messages(activity).get(0));
        // Typed one at a time, blocked characters are dropped.
        box.setText("");
        // Appending one character at a time runs each through the box's input filter, so '#' and
        // '~' are dropped.
        for (char c : "Ta#vin~".toCharArray()) box.append(String.valueOf(c));
        assertEquals("Tavin", box.getText().toString());
        // No singer matches: the no-match message, the list stays hidden.
        search(activity, "zzqx");
        assertTrue(waitFor(() -> messages(activity).contains(app.getString(R.string.no_match_record_found))));
        assertFalse(activity.findViewById(R.id.lv_album_list).isShown());
        // A no-match reply produces no error-log entry on the server.
        assertEquals(0, BackendServer.errorLogs().size());

        // The clear icon empties the box.
        activity.findViewById(R.id.iv_search_canclce).performClick();
        assertEquals("", box.getText().toString());
        // Back first clears the text, then leaves; the search-back button does the same.
        box.setText("Tavin");
        // With text in the box, back only clears it and the screen stays open.
        activity.onBackPressed();
        assertEquals("", box.getText().toString());
        assertFalse(activity.isFinishing());
        idle();
        // With the box now empty, the search-back button finishes the screen.
        activity.findViewById(R.id.iv_search_back).performClick();
        assertTrue(activity.isFinishing());
        idle();
    }
}
