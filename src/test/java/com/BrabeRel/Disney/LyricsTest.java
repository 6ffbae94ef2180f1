/*
 * Covers the lyrics screen: the header built from the song passed in, the favourite button,
 * sharing, and the three-step tutorial overlay. songIntent packs one SongModel under the SongList
 * extra, and open launches the screen with it, so these tests see the same song. guide finds the
 * tutorial's GuideView among the decor view's children; step, outside and tapGuide read and drive
 * it. Preferences are cleared between tutorial runs so that it shows again.
 */
package com.BrabeRel.Disney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.BrabeRel.Disney.Activities.LyricsScrollingActivity;
import com.BrabeRel.Disney.Activities.SongListActivity;
import com.BrabeRel.Disney.CustomClass.guide.GuideView;
import com.BrabeRel.Disney.ModelClass.SongModel;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.data.local.db.AlbumDatabase;

public class LyricsTest extends AppTest {
    static final String LYRICS = "somewhere the warm rain are waiting for us\nso we walk until the lamps come on";

    static Intent songIntent() {
        SongModel song = new SongModel();
        song.songId = 1006;
        song.albumId = 103;
        song.songName = "Painting Warm Rain";
        song.albumName = "Midnight Letters";
        song.artist = "Elodie Marsh";
        song.lyrics = LYRICS;
        song.releaseDate = "1990-12-25";
        return new Intent().putExtra("SongList", song);
    }

    static LyricsScrollingActivity open() {
        return launch(LyricsScrollingActivity.class, songIntent());
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first GuideView child of the decor view, or null when no tutorial is on screen.
     */
    static GuideView guide(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideView) return (GuideView) decor.getChildAt(i);
        }
        return null;
    }

    /** The text of the tutorial step on screen, or null when none is. */
    static String step(Activity screen) {
        GuideView guide = guide(screen);
        // The step's text is the first child of the guide's first child.
        return guide == null ? null : ((TextView) ((ViewGroup) guide.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    /** A touch on the dimmed part of the tutorial, away from its text. */
    static void outside(Activity screen) {
        // An ACTION_DOWN at (1,1), on the dimmed area. As the tutorial test shows, each such touch
        // moves to the next step, and one on the last step ends the tutorial.
        guide(screen).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    static void tapGuide(Activity screen, int id) {
        // Searched from the decor view, because the tutorial's buttons sit in the overlay, not in
        // the content layout.
        screen.getWindow().getDecorView().findViewById(id).performClick();
    }

    @Test
    public void songRowOpensItsLyricsWithTheHeader() throws Exception {
        SongListActivity list = SongListTest.open(103);
        assertTrue(SongListTest.listed(list, "Following Small Stars", "Painting Warm Rain", "Painting Blue Kites"));
        ((ViewGroup) list.findViewById(R.id.lv_main)).getChildAt(1).findViewById(R.id.ll_main_single_raw).performClick();
        LyricsScrollingActivity screen = launch(LyricsScrollingActivity.class, nextStarted(list));
        assertEquals("Painting Warm Rain", ((android.support.design.widget.CollapsingToolbarLayout) screen.findViewById(R.id.collaps_toolbar_layout)).getTitle().toString());
        assertEquals("Painting Warm Rain", text(screen, R.id.tv_songname));
        assertEquals("Midnight Letters", text(screen, R.id.tv_header_movie_name));
        // The header splits the release date 1990-12-25 into the year 1990 and the date 25 Dec
        // 1990.
        assertEquals("1990", text(screen, R.id.tv_header_year));
        assertEquals("25 Dec 1990", text(screen, R.id.tv_header_date));
        assertTrue(text(screen, R.id.cust_tv_lyrics).startsWith("somewhere the warm rain are waiting for us\n"));
    }

    @Test
    public void favouriteButtonStoresAndRemovesTheSong() throws Exception {
        LyricsScrollingActivity screen = open();
        // The button's tag gives its state: no_fav before marking, fav once the song is stored.
        assertEquals("no_fav", screen.findViewById(R.id.btn_floating_favourite).getTag());
        SongListTest.tap(screen, R.id.btn_floating_favourite);
        SongModel stored = new AlbumDatabase(app).getFavouriteSongs().get(0);
        assertEquals(1006, stored.getSongId());
        assertEquals("Painting Warm Rain|Midnight Letters|" + LYRICS, stored.getSongName() + "|" + stored.getAlbumName() + "|" + stored.getLyrics());

        LyricsScrollingActivity again = open();
        assertEquals("fav", again.findViewById(R.id.btn_floating_favourite).getTag());
        SongListTest.tap(again, R.id.btn_floating_favourite);
        // After the removal, getFavouriteSongs returns null rather than an empty list.
        assertEquals(null, new AlbumDatabase(app).getFavouriteSongs());
        assertEquals("no_fav", open().findViewById(R.id.btn_floating_favourite).getTag());
    }

    @Test
    public void shareUsesAChooserAndWhatsappItsPackageOrAMessage() throws Exception {
        LyricsScrollingActivity screen = open();
        idle();
        ((Toolbar) screen.findViewById(R.id.toolbar_scroll_activity)).getMenu().performIdentifierAction(R.id.menu_share, 0);
        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " text/plain " + LYRICS, send.getAction() + " " + send.getType() + " " + send.getStringExtra(Intent.EXTRA_TEXT));

        // With checkActivities on, starting an Intent that no activity resolves fails. The
        // WhatsApp button therefore finds no app, shows no_whatsapp_app and starts nothing.
        shadowOf((android.app.Application) app).checkActivities(true);
        SongListTest.tap(screen, R.id.btn_floating_whatsapp);
        assertEquals(app.getString(R.string.no_whatsapp_app), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(screen));

        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        // Registers a com.whatsapp activity that handles text/plain ACTION_SEND, so the second tap
        // sends the lyrics to that package.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        SongListTest.tap(screen, R.id.btn_floating_whatsapp);
        Intent sent = nextStarted(screen);
        assertEquals("com.whatsapp " + LYRICS, sent.getPackage() + " " + sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tutorialWalksItsThreeStepsOnceAndEachSkipEndsIt() throws Exception {
        LyricsScrollingActivity screen = open();
        // The steps come in order: the heart, then WhatsApp, then the audio file, with tv_ok on
        // the last one. Finishing them hides the tutorial for later launches.
        assertTrue(step(screen).contains("heart"));
        tapGuide(screen, R.id.tv_next);
        assertTrue(step(screen).contains("WhatsApp"));
        tapGuide(screen, R.id.tv_next);
        assertTrue(step(screen).contains("audio file"));
        tapGuide(screen, R.id.tv_ok);
        assertNull(step(screen));
        assertNull(step(open()));

        // Clearing preferences lets the tutorial show again, so a skip on the first step, a skip
        // after one outside touch, and outside touches alone can each be tried.
        ActivityHelper.clearPreferences(app);
        screen = open();
        tapGuide(screen, R.id.tv_skip);
        assertNull(step(screen));
        assertNull(step(open()));

        ActivityHelper.clearPreferences(app);
        screen = open();
        outside(screen);
        assertTrue(step(screen).contains("WhatsApp"));
        tapGuide(screen, R.id.tv_skip);
        assertNull(step(screen));
        assertNull(step(open()));

        ActivityHelper.clearPreferences(app);
        screen = open();
        // Three outside touches walk through all three steps and end the tutorial, as tv_ok would.
        outside(screen);
        outside(screen);
        assertTrue(step(screen).contains("audio file"));
        outside(screen);
        assertNull(step(screen));
        assertNull(step(open()));
    }
}
