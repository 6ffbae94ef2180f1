/*
 * Checks the favourites list: songs marked on the lyrics screen appear there and vanish once
 * unmarked, and its search filters by song name and artist. listed waits until the rows equal the
 * given names, with no names meaning an empty list. back replays leaving and returning to the
 * screen so its rows are checked after it resumes.
 */
package com.BrabeRel.Disney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.ListView;

import com.BrabeRel.Disney.Activities.FavouriteListActivity;
import com.BrabeRel.Disney.Activities.LyricsScrollingActivity;
import com.BrabeRel.Disney.Activities.NavigationDrawerActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.data.local.db.AlbumDatabase;

public class FavouritesTest extends AppTest {
    static boolean listed(FavouriteListActivity screen, String... names) throws InterruptedException {
        ListView list = screen.findViewById(R.id.lv_song_activity);
        return waitFor(() -> rows(list, R.id.tv_single_raw).equals(Arrays.asList(names)));
    }

    static void back(ActivityController<FavouriteListActivity> favourites) {
        // Pause through resume mimics leaving the screen for the lyrics screen and coming back to
        // it, which the test does before checking the rows again.
        favourites.pause().stop().restart().start().resume();
        idle();
    }

    @Test
    public void drawerFavouritesShowsWhatTheLyricsScreenStores() throws Exception {
        NavigationDrawerActivity home = launch(NavigationDrawerActivity.class, new Intent());
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_fav, 0);
        // The drawer item starts FavouriteListActivity. The started Intent is built into a
        // controller so that back can replay its lifecycle later.
        Intent opened = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(FavouriteListActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<FavouriteListActivity> favourites = Robolectric.buildActivity(FavouriteListActivity.class, opened).setup();
        FavouriteListActivity screen = favourites.get();
        assertEquals(app.getString(R.string.favourite_song_header), LyricsTest.text(screen, R.id.tv_header_name));
        // With nothing stored the list is empty and ll_nodata is shown.
        assertTrue(listed(screen));
        assertTrue(shown(screen, R.id.ll_nodata));

        // Marks the song from LyricsTest.songIntent as a favourite on a fresh lyrics screen.
        SongListTest.tap(LyricsTest.open(), R.id.btn_floating_favourite);
        back(favourites);
        assertTrue(listed(screen, "Painting Warm Rain"));
        assertFalse(shown(screen, R.id.ll_nodata));

        ((ListView) screen.findViewById(R.id.lv_song_activity)).getChildAt(0).findViewById(R.id.ll_main_single_raw).performClick();
        // Tapping the row opens the lyrics screen with the stored lyrics; unmarking the song there
        // empties the list again.
        LyricsScrollingActivity lyrics = launch(LyricsScrollingActivity.class, nextStarted(screen));
        assertEquals(LyricsTest.LYRICS, LyricsTest.text(lyrics, R.id.cust_tv_lyrics));
        SongListTest.tap(lyrics, R.id.btn_floating_favourite);
        back(favourites);
        assertTrue(listed(screen));
        assertTrue(shown(screen, R.id.ll_nodata));
    }

    @Test
    public void searchFiltersTheFavourites() throws Exception {
        AlbumDatabase store = new AlbumDatabase(app);
        // Two favourites with different names and artists, so the search can be matched against
        // either field.
        store.addFavourite(1005, 103, "Following Small Stars", "Midnight Letters", "1990-12-25", "a", "Elodie Marsh", null);
        store.addFavourite(1011, 105, "Mending Paper Boats", "Meadow Bridges", "1991-03-03", "b", "Juno Bramble", null);
        FavouriteListActivity screen = launch(FavouriteListActivity.class, new Intent());
        assertTrue(listed(screen, "Following Small Stars", "Mending Paper Boats"));
        SongListTest.tap(screen, R.id.iv_search);
        assertTrue(shown(screen, R.id.ll_search));
        EditText query = screen.findViewById(R.id.et_search);
        query.setText("Boats");
        assertTrue(listed(screen, "Mending Paper Boats"));
        // The lower-case query matches the first song's artist, so the search ignores case and
        // looks at the artist as well as the name.
        query.setText("elodie");
        assertTrue(listed(screen, "Following Small Stars"));
        // The first cancel clears the query and restores both rows; the second closes the search
        // bar and shows ll_main again.
        SongListTest.tap(screen, R.id.iv_search_canclce);
        assertTrue(listed(screen, "Following Small Stars", "Mending Paper Boats"));
        SongListTest.tap(screen, R.id.iv_search_canclce);
        assertTrue(shown(screen, R.id.ll_main));
        assertFalse(shown(screen, R.id.ll_search));
    }
}
