/*
 * Opens Help, About us and Request lyrics from their drawer entries and checks what each one shows
 * and does. fromDrawer launches NavigationDrawerActivity, fires a menu item and returns the Intent
 * that item starts, which each test then launches. snackbar and alpha read results the views give
 * no getter for: the text of the content view's newest child, and an animation's alpha one second
 * after it starts. The request tests check what BackendServer records, and that nothing is
 * recorded when validation or the network stops the send.
 */
package com.BrabeRel.Disney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.BrabeRel.Disney.Activities.AboutUsActivity;
import com.BrabeRel.Disney.Activities.HelpActivity;
import com.BrabeRel.Disney.Activities.NavigationDrawerActivity;
import com.BrabeRel.Disney.Activities.RequestLyricsActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

import backend.BackendServer;

/** Help, About us and Request lyrics, each opened from its drawer entry. */
public class InfoScreensTest extends AppTest {

    private static Intent fromDrawer(int item) {
        NavigationDrawerActivity albums = launch(NavigationDrawerActivity.class, null);
        ((NavigationView) albums.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return nextStarted(albums);
    }

    /** The text of the newest snackbar on the screen. */
    private static String snackbar(Activity screen) {
        idle();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // A snackbar is added as the last child of the content view, so the newest one is read; if
        // that child has no snackbar_text, the result is null.
        View bar = content.getChildAt(content.getChildCount() - 1);
        TextView text = bar.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static float alpha(View view) {
        Transformation t = new Transformation();
        // Samples the view's animation 1000 ms after its start time and treats that as its settled
        // alpha. The view must have an animation set, or getAnimation() returns null and this
        // throws.
        view.getAnimation().getTransformation(view.getAnimation().getStartTime() + 1000, t);
        return t.getAlpha();
    }

    @Test
    public void helpShowsTheFourTextsInOrder() {
        HelpActivity help = launch(HelpActivity.class, fromDrawer(R.id.nav_how_to_use));
        // The four help strings appear in the list in order, help_1 to help_4.
        assertEquals(Arrays.asList(help.getString(R.string.help_1), help.getString(R.string.help_2),
                help.getString(R.string.help_3), help.getString(R.string.help_4)), rows(help.findViewById(R.id.lv_help), R.id.tv_help_text));
        click(help, R.id.iv_back_home);
        assertTrue(help.isFinishing());
    }

    @Test
    public void aboutShowsVersionSwapsTitlesOnCollapseAndOpensFacebook() {
        AboutUsActivity about = launch(AboutUsActivity.class, fromDrawer(R.id.nav_about_us));
        assertEquals("Version 5.0", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
        View block = about.findViewById(R.id.main_linearlayout_title), title = about.findViewById(R.id.au_tvTitle);
        // While the toolbar is expanded the small title starts hidden. Collapsing it without
        // animation fades the title block out and the title in.
        assertEquals(0f, alpha(title), 0f);
        ((AppBarLayout) about.findViewById(R.id.main_appbar)).setExpanded(false, false);
        idle();
        assertEquals(0f, alpha(block), 0f);
        assertEquals(1f, alpha(title), 0f);
        click(about, R.id.ll_facebook);
        // The Facebook row starts an Intent whose data is the facebook_link string.
        assertEquals(about.getString(R.string.facebook_link), nextStarted(about).getDataString());
        click(about, R.id.iv_back);
        assertTrue(about.isFinishing());
    }

    @Test
    public void requestIsSentAndRecorded() throws Exception {
        RequestLyricsActivity form = launch(RequestLyricsActivity.class, fromDrawer(R.id.nav_request_song));
        int[] fields = {R.id.et_song_name, R.id.et_singer_name, R.id.et_album_name, R.id.et_year, R.id.et_email_id, R.id.et_other_desc};
        String[] values = {"Moon Song", "Ann Lee", "Night Sky", "1999", "me@example.com", "the slow one"};
        // Fills all six fields, pairing each view id with the value at the same index.
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(values[i]);
        click(form, R.id.btn_send);
        assertTrue(waitFor(() -> BackendServer.lyricsRequests().size() == 1));
        Map<String, String> sent = BackendServer.lyricsRequests().get(0);
        // The server recorded each field under its own key, in the same order as values.
        assertEquals(Arrays.asList(values), Arrays.asList(sent.get("song"), sent.get("singer"), sent.get("album"), sent.get("year"), sent.get("email"), sent.get("other")));
        assertTrue(waitFor(() -> form.getString(R.string.request_sent).equals(snackbar(form))));
        click(form, R.id.iv_close);
        assertTrue(form.isFinishing());
    }

    @Test
    public void requestNeedsSongNameAndNetwork() throws Exception {
        // Sending with only a singer name is refused with song_name_error.
        RequestLyricsActivity form = launch(RequestLyricsActivity.class, null);
        ((EditText) form.findViewById(R.id.et_singer_name)).setText("Ann Lee");
        click(form, R.id.btn_send);
        assertEquals(form.getString(R.string.song_name_error), snackbar(form));
        offline();
        ((EditText) form.findViewById(R.id.et_song_name)).setText("Moon Song");
        click(form, R.id.btn_send);
        // With a song name but no network, no_internet is shown instead.
        assertEquals(form.getString(R.string.no_internet), snackbar(form));
        // Waits and idles so that any request sent in the background would have arrived, then
        // checks that the server got none at all.
        Thread.sleep(200);
        idle();
        assertTrue(BackendServer.requests().isEmpty());
    }
}
