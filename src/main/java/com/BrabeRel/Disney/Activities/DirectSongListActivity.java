/*
 * Shows the songs of one entry of AppConstants.anniversaryList, picked by the "M_ID" intent extra,
 * using AlbumDatabase as a cache and FetchSongsTask for server data. onCreate binds views,
 * initData resolves selectedIndex and creates the helpers and dialog, and loadSongs then shows
 * cached rows or starts a fetch. The LoadCallback methods parse the reply, bring the database in
 * line with it and publish songs in the static AppConstants.currentSongs that updateAdapter reads.
 * The list and the no-record, no-data and no-internet panels are toggled so that a result replaces
 * the list with the matching panel.
 */
package com.BrabeRel.Disney.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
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
import com.BrabeRel.Disney.ModelClass.ItemSelection;
import com.BrabeRel.Disney.ModelClass.SongModel;
import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.AppConstants;
import com.BrabeRel.Disney.UtilityClass.AppUtils;

import app.callback.LoadCallback;
import app.data.local.db.AlbumDatabase;
import lyricsapp.core.data.tasks.FetchSongsTask;
import parser.json.JsonArrayReader;
import parser.json.JsonObjectReader;

import java.util.ArrayList;

public class DirectSongListActivity extends BaseThemeActivity implements LoadCallback {
    @BindView(R.id.lv_main)
    ListView lv_main;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_header_name)
    TextView tv_header_name;
    @BindView(R.id.iv_search_canclce)
    ImageView iv_search_cancle;
    MyApplication app;
    int albumId, menuId;
    AppUtils connectionUtil;
    SongListAdapter songAdapter;
    ProgressDialog progressDialog;
    AlbumDatabase dbHelper;
    ArrayList<SongModel> songs;
    /**
     * Rows read from the database for this album in loadSongs; onLoadSuccess uses them to find
     * rows to delete, then reloads them after deleting.
     */
    ArrayList<SongModel> cachedSongs;
    android.content.Context context;
    JsonArrayReader jsonArray;
    JsonObjectReader jsonObject;
    @BindView(R.id.iv_back_home)
    ImageView iv_back_home;
    @BindView(R.id.swipe_refresh_song)
    SwipeRefreshLayout swipe_refresh_song;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.ll_no_record)
    LinearLayout ll_no_record;
    @BindView(R.id.linearlayout)
    LinearLayout linearLayout;
    Filter songFilter;
    InputMethodManager inputMethodManager;
    View focusedView;
    /**
     * Index into AppConstants.anniversaryList of the entry being shown; it stays 0 unless initData
     * finds a match for menuId.
     */
    int selectedIndex = 0;
    String logTag = ":::::::";

    String albumModifiedDate, albumUpdateSongDate;

    private void initData() {
        // The cast requires the application object to be a MyApplication, whose getBaseUrl is used
        // when logging errors.
        app = (MyApplication) getApplication();
        context = this;
        // A missing extra yields 0, which is then matched like any other id.
        menuId = getIntent().getIntExtra("M_ID", 0);

        // The scan is skipped when item 0 already matches. If several items match, the last one
        // wins. If none match, selectedIndex stays 0 and the first menu item is shown. anniversaryList
        // must not be empty, because get(0) always runs.
        if (AppConstants.anniversaryList.get(selectedIndex).getId() != menuId) {
            for (int i = 0; i < AppConstants.anniversaryList.size(); i++) {
                if (AppConstants.anniversaryList.get(i).getId() == menuId) {
                    selectedIndex = i;
                }
            }
        }
        Log.d(logTag, "Position:" + selectedIndex);
        dbHelper = new AlbumDatabase(this);
        connectionUtil = new AppUtils(this);
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogTheme);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        // The dialog is shown before any data work; updateAdapter and the failure paths cancel or
        // dismiss it.
        progressDialog.show();
        lv_main.setDivider(null);
        lv_main.setTextFilterEnabled(false);
        swipe_refresh_song.setOnRefreshListener(new DirectSongListRefreshListener(this));
    }

    private void loadSongs() {
        tv_header_name.setText(AppConstants.anniversaryList.get(selectedIndex).getAlbumName());
        // Kept in a field because fetchSongs, which setRetry can also trigger later, sends it.
        albumId = AppConstants.anniversaryList.get(selectedIndex).getId();
        // The menu item's modified and update dates act as the cache stamp: every song written in
        // this class is stored with them.
        albumModifiedDate = AppConstants.anniversaryList.get(selectedIndex).getModified_Date();
        albumUpdateSongDate = AppConstants.anniversaryList.get(selectedIndex).getUpdate_Song_Date();
        try {
            cachedSongs = dbHelper.getSongs(AppConstants.anniversaryList.get(selectedIndex).getId());
            // Use the cache when it is current, or when there is no connection to refresh it
            if (cachedSongs.size() > 0) {
                // Only row 0 is compared, since rows are written with the menu item's stamp.
                // Example: if row 0 and the menu item carry the same two dates, the cache is
                // shown. If either date differs and the device is online, fetchSongs runs;
                // offline, the older rows are shown anyway.
                if (cachedSongs.get(0).getModified_Date().equals(albumModifiedDate) && cachedSongs.get(0).getUpdate_Song_Date().equals(albumUpdateSongDate)) {
                    AppConstants.currentSongs = cachedSongs;
                    updateAdapter();
                } else if (connectionUtil.isNetworkAvailable()) {
                    fetchSongs();
                } else {
                    AppConstants.currentSongs = cachedSongs;
                    updateAdapter();
                }
            } else {
                fetchSongs();
            }
        } catch (Exception e) {
            e.printStackTrace();
            fetchSongs();
        }
    }

    /**
     * Starts by showing the list and hiding all three placeholder panels, so a retry clears an
     * earlier error panel. Offline, it stops both spinners and shows only the no-internet panel.
     */
    final void fetchSongs() {
        swipe_refresh_song.setVisibility(View.VISIBLE);
        ll_no_record.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.GONE);
        if (connectionUtil.isNetworkAvailable()) {
            progressDialog.show();
            FetchSongsTask task = new FetchSongsTask(this, Integer.toString(albumId), AppConstants.SONG_PAGE_SIZE, "0");
            // The callback must be set before execute() so the result reaches onLoadSuccess or
            // onLoadError.
            task.callback = this;
            task.execute();
        } else {
            progressDialog.cancel();
            swipe_refresh_song.setRefreshing(false);
            ll_no_internet.setVisibility(View.VISIBLE);
            swipe_refresh_song.setVisibility(View.GONE);
        }
    }

    /**
     * Both the back icon and the okay button lead to the same home navigation.
     */
    @OnClick({R.id.iv_back_home, R.id.btn_okay})
    public void setBackHome() {
        onBackPressed();
    }


    /**
     * Reads AppConstants.currentSongs, so callers set it first. A fresh adapter and filter replace
     * the old ones, and the dialog is cancelled once the list is set.
     */
    public void updateAdapter() {
        songAdapter = new SongListAdapter(AppConstants.currentSongs, this);
        songFilter = songAdapter.createFilter();
        lv_main.setAdapter(songAdapter);
        songAdapter.notifyDataSetChanged();
        progressDialog.cancel();
        et_search.addTextChangedListener(new DirectSongSearchTextWatcher(this));
    }

    @OnClick(R.id.iv_search_canclce)
    public void setSerchCancle() {
        // With text present, the first tap only clears it; a tap on an empty field leaves search
        // mode.
        if (et_search.getText().toString().matches(""))
            SetSearchBack();
        else
            et_search.setText("");
    }

    @OnClick({R.id.btn_retry, R.id.btn_retry_internet})
    public void setRetry() {
        // fetchSongs shows the dialog again when online; offline it cancels it straight away.
        progressDialog.show();
        fetchSongs();
    }

    @OnClick(R.id.iv_search)
    public void setSerchLayout() {
        // Search mode swaps the main header row for the search row and focuses the field before
        // the keyboard is asked for, so showKeyboard finds a focused view.
        ll_main.setVisibility(View.GONE);
        ll_search.setVisibility(View.VISIBLE);
        et_search.requestFocus();
        showKeyboard();
    }

    @OnClick(R.id.iv_search_back)
    public void SetSearchBack() {
        // The keyboard is hidden first, while the search field still holds focus.
        hideKeyboard();
        ll_main.setVisibility(View.VISIBLE);
        ll_search.setVisibility(View.GONE);
        et_search.setText("");
    }

    @Override
    public void onLoadSuccess(String response, ItemSelection item) {
        swipe_refresh_song.setVisibility(View.VISIBLE);
        ll_no_record.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.GONE);
        progressDialog.dismiss();
        songs = new ArrayList<>();
        songs.clear();
        try {
            if (response.contains("No Record Found")) {
                ll_no_record.setVisibility(View.VISIBLE);
                swipe_refresh_song.setVisibility(View.GONE);
            } else {
                // A parse exception anywhere in this block jumps to the outer catch; songs
                // inserted before it stay stored while the no-data panel is shown.
                jsonArray = new JsonArrayReader(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getObject(i);
                    if (jsonObject != null) {
                        SongModel model = new SongModel();
                        model.songId = jsonObject.getInt("Song_ID");
                        model.albumId = jsonObject.getInt("Album_ID");
                        model.songName = jsonObject.getString("Song_Name");
                        model.albumName = jsonObject.getString("Album_Name");
                        model.lyrics = jsonObject.getString("Lyrics");
                        model.actors = jsonObject.getString("Actors_Actresses");
                        model.artist = jsonObject.getString("Artist");
                        model.music = jsonObject.getString("Music");
                        model.songType = jsonObject.getString("Song_Type");
                        model.releaseDate = jsonObject.getString("Release_Date");
                        model.modifiedDate = jsonObject.getString("Modified_Date");
                        model.updateSongDate = jsonObject.getString("Update_Song_Date");
                        songs.add(model);
                        // Each song is stored with the menu item's stamp dates rather than the
                        // dates parsed from the JSON, so the next loadSongs compares against that
                        // stamp.
                        dbHelper.insertSong(model.songId, model.albumId, model.songName,
                                model.albumName, model.lyrics,
                                model.actors, model.artist, model.music,
                                model.songType, model.releaseDate, albumModifiedDate, albumUpdateSongDate);
                    }
                }
                // Published before the sync below, so the screen shows the server list even if the
                // sync throws.
                AppConstants.currentSongs = songs;
                try {
                    // If cachedSongs is null, this size() call throws and the enclosing catch
                    // skips the sync; updateAdapter still runs.
                    if (cachedSongs.size() > 0) {
                        // Remove cached songs the server no longer returns
                        for (int i = 0; i < cachedSongs.size(); i++) {
                            // Example: cached ids 1, 2, 3 against server ids 2, 3, 4 delete row 1.
                            boolean contains = false;
                            for (int j = 0; j < songs.size(); j++) {
                                if (cachedSongs.get(i).getSongId() == songs.get(j).getSongId())
                                    contains = true;
                            }
                            if (!contains)
                                dbHelper.deleteSong(cachedSongs.get(i).getSongId());
                        }
                        try {
                            cachedSongs = null;
                            // Reloaded after the deletions so the update pass below compares only
                            // against rows still stored.
                            cachedSongs = dbHelper.getSongs(AppConstants.anniversaryList.get(selectedIndex).getId());
                            if (cachedSongs.size() > 0) {
                                // Update changed songs and insert new ones
                                for (int i = 0; i < songs.size(); i++) {
                                    boolean contains = false;
                                    for (int j = 0; j < cachedSongs.size(); j++) {
                                        // Continuing the example, ids 2 and 3 match and are
                                        // rewritten only if their dates differ, and id 4 is
                                        // inserted only if no stored row has its id.
                                        if (songs.get(i).getSongId() == cachedSongs.get(j).getSongId()) {
                                            // An existing row is rewritten only when its
                                            // Modified_Date differs.
                                            if (!songs.get(i).getModified_Date().equals(cachedSongs.get(j).getModified_Date())) {
                                                dbHelper.updateSong(songs.get(i).getSongId(), songs.get(i).getAlbumId(),
                                                        songs.get(i).getSongName(), songs.get(i).getAlbumName(),
                                                        songs.get(i).getLyrics(), songs.get(i).getActors(),
                                                        songs.get(i).getArtist(), songs.get(i).getMusic(),
                                                        songs.get(i).getSongType(), songs.get(i).getReleaseDate(), albumModifiedDate, albumUpdateSongDate);
                                            }
                                            contains = true;
                                        }
                                    }
                                    if (!contains) {
                                        dbHelper.insertSong(songs.get(i).getSongId(), songs.get(i).getAlbumId(),
                                                songs.get(i).getSongName(), songs.get(i).getAlbumName(),
                                                songs.get(i).getLyrics(), songs.get(i).getActors(),
                                                songs.get(i).getArtist(), songs.get(i).getMusic(),
                                                songs.get(i).getSongType(), songs.get(i).getReleaseDate(), albumModifiedDate, albumUpdateSongDate);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs whether or not the sync threw, because both inner catches swallow their
                // exceptions.
                updateAdapter();
                swipe_refresh_song.setRefreshing(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Logged under the tag "OnProcessFinish" with the base URL and the request item; the
            // shared list is then cleared and the no-data panel replaces the list.
            connectionUtil.logError(app.getBaseUrl(), e.toString(), "OnProcessFinish", item);
            ll_no_data.setVisibility(View.VISIBLE);
            swipe_refresh_song.setVisibility(View.GONE);
            try {
                AppConstants.currentSongs = null;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            progressDialog.cancel();
            swipe_refresh_song.setRefreshing(false);
        }
    }

    @Override
    public void onLoadError(String response, ItemSelection item) {
        progressDialog.dismiss();
        swipe_refresh_song.setRefreshing(false);
        ll_no_data.setVisibility(View.VISIBLE);
        swipe_refresh_song.setVisibility(View.GONE);
        connectionUtil.logError(app.getBaseUrl(), response, "OnError", item);

    }

    public void hideKeyboard() {
        // Acts only when some view has focus, because that view's window token is needed to hide
        // the keyboard.
        focusedView = this.getCurrentFocus();
        if (focusedView != null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }

    }

    public void showKeyboard() {
        focusedView = getCurrentFocus();
        if (focusedView != null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard's state, so it shows the keyboard only when the
            // keyboard is hidden.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Reuses an existing NavigationDrawerActivity through CLEAR_TOP and SINGLE_TOP, and
        // finishes this activity.
        Intent i = new Intent(this, NavigationDrawerActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_list);
        // Order matters: initData needs the bound views, and loadSongs needs the selectedIndex,
        // dbHelper, connectionUtil and progressDialog that initData sets.
        ButterKnife.bind(this);
        initData();
        loadSongs();
    }

}
