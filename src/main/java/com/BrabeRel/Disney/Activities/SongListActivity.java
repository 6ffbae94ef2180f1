/*
 * Shows one album's songs in a searchable list, reading them from the local album database when
 * the cache is current, and otherwise from the server through FetchSongsTask. A cache counts as
 * current when its first row's modified and update dates equal the album's; with no network a
 * stale cache is still shown. Each server response is parsed into SongModel objects, written to
 * the database and reconciled with the cached rows. The result is published in the shared
 * AppConstants.songList, which populateList turns into the adapter. onCreate must bind the views
 * and run setupViews before loadSongs, because loadSongs and fetchSongs rely on the helpers, album
 * and progress dialog that setupViews creates.
 */
package com.BrabeRel.Disney.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BrabeRel.Disney.Adapters.SongListAdapter;
import com.BrabeRel.Disney.Application.BaseThemeActivity;
import com.BrabeRel.Disney.Application.MyApplication;
import com.BrabeRel.Disney.ModelClass.AlbumModel;
import com.BrabeRel.Disney.ModelClass.ItemSelection;
import com.BrabeRel.Disney.ModelClass.SongModel;
import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.AppConstants;
import com.BrabeRel.Disney.UtilityClass.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import parser.json.JsonArrayReader;
import parser.json.JsonObjectReader;
import app.callback.LoadCallback;
import app.data.local.db.AlbumDatabase;
import lyricsapp.core.data.tasks.FetchSongsTask;

import java.util.ArrayList;

/**
 * Implements LoadCallback so that FetchSongsTask reports back through onLoadSuccess or
 * onLoadError.
 */
public class SongListActivity extends BaseThemeActivity implements LoadCallback {

    @BindView(R.id.lv_main)
    ListView lv_main;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_back_home)
    ImageView iv_back_home;
    @BindView(R.id.tv_header_name)
    TextView tv_header_name;
    @BindView(R.id.linearlayout)
    LinearLayout linearLayout;
    @BindView(R.id.swipe_refresh_song)
    SwipeRefreshLayout swipe_refresh_song;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_no_record)
    LinearLayout ll_no_record;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;

    /**
     * Rows read from the database for this album in loadSongs; stays null if that read throws, and
     * is re-read during reconciliation.
     */
    ArrayList<SongModel> cachedSongs;
    /**
     * Songs parsed from the latest server response; a new list is made on each response, so a list
     * published earlier is not changed in place.
     */
    ArrayList<SongModel> songs;
    JsonArrayReader jsonArray;
    JsonObjectReader jsonObject;

    AlbumModel album;
    String albumModifiedDate;
    String albumUpdateSongDate;
    /**
     * albumId is assigned in loadSongs, and fetchSongs sends it to the server, so loadSongs has to
     * run before any fetch.
     */
    int position, albumId;
    Context context;
    MyApplication app;
    AlbumDatabase databaseHelper;
    AppUtils connectionHelper;

    Filter filter;

    SongListAdapter adapter;
    ProgressDialog progressDialog;

    private AdView adView;

    /**
     * Touches bound views and must therefore run after ButterKnife.bind. The progress dialog shown
     * here is closed later by populateList, by the offline branch of fetchSongs, or by one of the
     * load callbacks.
     */
    private void setupViews() {
        app = (MyApplication) getApplication();
        context = this;
        Intent intent = getIntent();
        position = 0;
        album = new AlbumModel();
        // The intent must carry an AlbumModel under "AlbumList", because loadSongs reads the album
        // name before it enters its try block.
        album = intent.getParcelableExtra("AlbumList");
        databaseHelper = new AlbumDatabase(this);
        connectionHelper = new AppUtils(this);

        progressDialog = new ProgressDialog(this, R.style.ProgressDialogTheme);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        lv_main.setDivider(null);
        lv_main.setTextFilterEnabled(false);
        // Pull-to-refresh gestures go to SongListRefreshListener, which is given this activity.
        swipe_refresh_song.setOnRefreshListener(new SongListRefreshListener(this));
    }

    /**
     * Chooses between cache and server. For example, cached rows whose two dates match the album's
     * are shown with no network call. Mismatched rows are shown as they are when offline, and
     * replaced by a fetch when online. No rows, or any exception while reading them, also leads to
     * a fetch.
     */
    private void loadSongs() {
        tv_header_name.setText(album.getAlbumName() + getResources().getString(R.string.s_song_list));
        albumId = album.getId();
        // The album's modified and update dates are the freshness markers compared against cached
        // rows and written with every inserted or updated song.
        albumModifiedDate = album.getModified_Date();
        albumUpdateSongDate = album.getUpdate_Song_Date();
        try {
            cachedSongs = databaseHelper.getSongs(album.getId());

            if (cachedSongs.size() > 0) {
                // Only the first cached row is checked. This relies on every row of the album
                // carrying the same markers, which holds because insertSong and updateSong always
                // write albumModifiedDate and albumUpdateSongDate.
                if (cachedSongs.get(0).getModified_Date().equals(albumModifiedDate) && cachedSongs.get(0).getUpdate_Song_Date().equals(albumUpdateSongDate)) {
                    // AppConstants.songList is the shared list that populateList reads, so it has
                    // to be set before that call.
                    AppConstants.songList = cachedSongs;
                    populateList();
                } else {
                    if (!connectionHelper.isNetworkAvailable()) {
                        AppConstants.songList = cachedSongs;
                        populateList();
                    } else {
                        fetchSongs();
                    }
                }
            } else {
                fetchSongs();
            }
        } catch (Exception ex) {
            fetchSongs();
        }
    }

    /**
     * Resets the layout to the list and hides all three message panels first, so a retry started
     * from an error panel shows the list again.
     */
    void fetchSongs() {
        swipe_refresh_song.setVisibility(View.VISIBLE);
        ll_no_internet.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        ll_no_record.setVisibility(View.GONE);

        if (connectionHelper.isNetworkAvailable()) {

            // Results come back through onLoadSuccess, or through onLoadError with an error text.
            FetchSongsTask songlist = new FetchSongsTask(this, Integer.toString(albumId), AppConstants.SONG_PAGE_SIZE, "0");
            songlist.callback = this;
            songlist.execute();
        } else {
            // Offline: stops both progress indicators and shows the no-internet panel, whose retry
            // button calls SetRetry.
            progressDialog.cancel();
            swipe_refresh_song.setRefreshing(false);
            ll_no_internet.setVisibility(View.VISIBLE);
            swipe_refresh_song.setVisibility(View.GONE);
        }
    }

    /**
     * Both retry buttons show the dialog again before fetching, because the dialog was cancelled
     * when the error panel appeared.
     */
    @OnClick({R.id.btn_retry_internet, R.id.btn_retry})
    public void SetRetry() {
        progressDialog.show();
        fetchSongs();
    }

    @OnClick({R.id.iv_back_home, R.id.btn_okay})
    public void setBackHome() {
        onBackPressed();
    }

    @OnClick(R.id.iv_search)
    public void setSearchLayout() {
        ll_main.setVisibility(View.GONE);
        ll_search.setVisibility(View.VISIBLE);
        // Focus is requested before showKeyboard because showKeyboard only acts when some view has
        // focus.
        et_search.requestFocus();
        showKeyboard();
    }

    @OnClick(R.id.iv_search_back)
    public void SetSearchBack() {
        hideKeyboard();
        ll_main.setVisibility(View.VISIBLE);
        ll_search.setVisibility(View.GONE);
        // Clears the query once the search bar is hidden.
        et_search.setText("");
    }

    @Override
    public void onLoadSuccess(String response, ItemSelection itemSelection) {
        swipe_refresh_song.setVisibility(View.VISIBLE);
        ll_no_internet.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        ll_no_record.setVisibility(View.GONE);

        progressDialog.dismiss();

        songs = new ArrayList<>();
        songs.clear();

        try {
            // An album with no songs comes back as a text containing "No Record Found" instead of
            // an array. The no-record panel is shown, and the cache and shared list are left as
            // they were.
            if (response.contains("No Record Found")) {
                ll_no_record.setVisibility(View.VISIBLE);
                swipe_refresh_song.setVisibility(View.GONE);
                return;
            } else {
                jsonArray = new JsonArrayReader(response);

                for (int i = 0; i < jsonArray.length(); i++) {

                    jsonObject = jsonArray.getObject(i);

                    // Null entries in the array are skipped and not added to the list.
                    if (jsonObject != null) {

                        SongModel song = new SongModel();
                        song.songId = jsonObject.getInt("Song_ID");
                        song.albumId = jsonObject.getInt("Album_ID");
                        song.songName = jsonObject.getString("Song_Name");
                        song.albumName = jsonObject.getString("Album_Name");
                        song.lyrics = jsonObject.getString("Lyrics");
                        // Html.fromHtml turns the HTML in the actor and artist fields into plain
                        // text; the other fields are kept as received.
                        song.actors = Html.fromHtml(jsonObject.getString("Actors_Actresses")).toString();
                        song.artist = Html.fromHtml(jsonObject.getString("Artist")).toString();
                        song.music = jsonObject.getString("Music");
                        song.songType = jsonObject.getString("Song_Type");
                        song.releaseDate = jsonObject.getString("Release_Date");
                        song.modifiedDate = jsonObject.getString("Modified_Date");
                        song.updateSongDate = jsonObject.getString("Update_Song_Date");
                        songs.add(song);

                        // The row is stored with the album's modified and update dates, not the
                        // song's own dates. This is what makes the first-row check in loadSongs
                        // match on the next launch.
                        databaseHelper.insertSong(song.songId, song.albumId, song.songName, song.albumName, song.lyrics, song.actors, song.artist, song.music, song.songType, song.releaseDate, albumModifiedDate, albumUpdateSongDate);
                    }
                }
                // The list is published before reconciliation, so a database failure below still
                // leaves the new list on screen.
                AppConstants.songList = songs;
                boolean found = false;

                try {
                    // Runs only when a cache existed. If cachedSongs is null because the read in
                    // loadSongs threw, this call throws and the catch below skips reconciliation.
                    if (cachedSongs.size() > 0) {
                        // Remove cached songs that are no longer on the server
                        for (int x = 0; x < cachedSongs.size(); x++) {
                            found = false;
                            for (int y = 0; y < songs.size(); y++) {
                                if (cachedSongs.get(x).getSongId() == songs.get(y).getSongId()) {
                                    found = true;
                                }
                            }
                            if (found == false) {
                                databaseHelper.deleteSong(cachedSongs.get(x).getSongId());
                            }
                        }

                        try {
                            cachedSongs = null;
                            // Re-reads the album after the deletes so that the second pass
                            // compares only against rows that still exist.
                            cachedSongs = databaseHelper.getSongs(album.getId());
                            if (cachedSongs.size() > 0) {
                                // Second pass: each server song found in the cache is updated when
                                // its own Modified_Date differs from the row's stored date, and
                                // each song not found is inserted. For example, server song 4
                                // missing from the cache is inserted, and song 2 with a new date
                                // is rewritten.
                                for (int x = 0; x < songs.size(); x++) {
                                    found = false;
                                    for (int y = 0; y < cachedSongs.size(); y++) {
                                        if (songs.get(x).getSongId() == cachedSongs.get(y).getSongId()) {
                                            if (!songs.get(x).getModified_Date().equals(cachedSongs.get(y).getModified_Date())) {
                                                databaseHelper.updateSong(songs.get(x).getSongId(), songs.get(x).getAlbumId(), songs.get(x).getSongName(), songs.get(x).getAlbumName(), songs.get(x).getLyrics(), songs.get(x).getActors(), songs.get(x).getArtist(), songs.get(x).getMusic(), songs.get(x).getSongType(), songs.get(x).getReleaseDate(), albumModifiedDate, albumUpdateSongDate);
                                            }
                                            found = true;
                                        }
                                    }
                                    if (found == false) {
                                        databaseHelper.insertSong(songs.get(x).getSongId(), songs.get(x).getAlbumId(), songs.get(x).getSongName(), songs.get(x).getAlbumName(), songs.get(x).getLyrics(), songs.get(x).getActors(), songs.get(x).getArtist(), songs.get(x).getMusic(), songs.get(x).getSongType(), songs.get(x).getReleaseDate(), albumModifiedDate, albumUpdateSongDate);
                                    }
                                }
                            }
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Called even when reconciliation failed, because the shared list was already
                // replaced above.
                populateList();
                swipe_refresh_song.setRefreshing(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            progressDialog.cancel();
            // The no-data panel appears only when nothing was shown before, that is when the
            // shared list is null or empty; otherwise the earlier list stays visible.
            if (AppConstants.songList == null) {
                ll_no_data.setVisibility(View.VISIBLE);
                swipe_refresh_song.setVisibility(View.GONE);
            } else if (AppConstants.songList.size() <= 0) {
                ll_no_data.setVisibility(View.VISIBLE);
                swipe_refresh_song.setVisibility(View.GONE);
            }
            swipe_refresh_song.setRefreshing(false);
            // The failure is logged with the tag "OnProcessFinish" together with the item
            // selection passed to the callback.
            connectionHelper.logError(app.getBaseUrl(), ex.toString(), "OnProcessFinish", itemSelection);
        }
    }

    @Override
    public void onLoadError(String error, ItemSelection itemSelection) {
        progressDialog.cancel();
        swipe_refresh_song.setRefreshing(false);
        if (AppConstants.songList == null) {
            ll_no_data.setVisibility(View.VISIBLE);
            swipe_refresh_song.setVisibility(View.GONE);
        } else if (AppConstants.songList.size() <= 0) {
            ll_no_data.setVisibility(View.VISIBLE);
            swipe_refresh_song.setVisibility(View.GONE);
        }
        connectionHelper.logError(app.getBaseUrl(), error, "OnError", itemSelection);
    }

    /**
     * Builds a new adapter over AppConstants.songList and a new filter on each call, so a refresh
     * replaces both.
     */
    public void populateList() {
        adapter = new SongListAdapter(AppConstants.songList, this);
        filter = adapter.createFilter();
        lv_main.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        progressDialog.cancel();
        et_search.addTextChangedListener(new SearchTextWatcher(this));
    }

    @OnClick(R.id.iv_search_canclce)
    public void setSearchCancel() {
        // With text present the first tap only clears the query, and a tap on an empty field
        // closes the search bar; matches("") is true only for an empty string.
        if (et_search.getText().toString().matches("")) {
            SetSearchBack();
        } else {
            et_search.setText("");
        }
    }

    InputMethodManager imm;

    View currentFocusView;

    /**
     * Needs the window token of the focused view, so nothing happens when no view has focus.
     */
    public void hideKeyboard() {
        currentFocusView = getCurrentFocus();
        if (currentFocusView != null) {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        currentFocusView = getCurrentFocus();
        if (currentFocusView != null) {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // SHOW_FORCED toggles the soft keyboard open even though the call is not tied to a
            // particular view.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_list);
        // Binding has to come before setupViews and loadSongs, which both use the bound views.
        ButterKnife.bind(this);
        adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        setupViews();
        loadSongs();
    }
}
