/*
 * Shows one song's lyrics with its album and date header, a favourite toggle stored in
 * AlbumDatabase, text sharing, and a MediaPlayer for a device audio file linked to the song.
 * onCreate binds views, loadSongData reads the SongModel from the intent, populateViews fills the
 * screen and replays any audio saved for the song, and checkFavourite syncs the favourite button.
 * Opening the list panel runs AudioScanTask, which scans device songs on a worker thread and then
 * fills a tabbed pager. A song picked there comes back through onItemSelected, is played, and is
 * stored under songId so restoreSavedAudio finds it next time. Playback progress is driven by
 * progressRunnable posted on handler, and every pause or exit path removes it.
 */
package com.BrabeRel.Disney.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback.ItemCallback;
import app.data.local.db.AlbumDatabase;

import com.BrabeRel.Disney.Adapters.FileListAdapter;
import com.BrabeRel.Disney.Adapters.SongPagerAdapter;
import com.BrabeRel.Disney.Application.BaseThemeActivity;
import com.BrabeRel.Disney.CustomClass.Custom_font_textview;
import com.BrabeRel.Disney.CustomClass.guide.GuideView;
import com.BrabeRel.Disney.ModelClass.DeviceSongModel;
import com.BrabeRel.Disney.ModelClass.SongModel;
import com.BrabeRel.Disney.ModelClass.FileModel;
import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;
import com.BrabeRel.Disney.UtilityClass.AppUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements ItemCallback so SongPagerAdapter can hand the chosen device song back to
 * onItemSelected.
 */
public class LyricsScrollingActivity extends BaseThemeActivity implements ItemCallback {

    @BindView(R.id.cust_tv_lyrics)
    Custom_font_textview tv_lyrics;
    @BindView(R.id.tv_header_movie_name)
    TextView tv_header_movie_name;
    @BindView(R.id.toolbar_scroll_activity)
    Toolbar toolbar;
    @BindView(R.id.collaps_toolbar_layout)
    CollapsingToolbarLayout collaps_toolbar;
    @BindView(R.id.llSongList)
    LinearLayout llSongList;
    @BindView(R.id.tv_header_date)
    TextView tv_header_date;
    @BindView(R.id.tv_header_year)
    TextView tv_header_year;
    @BindView(R.id.btn_floating_favourite)
    FloatingActionButton btn_favourite;
    @BindView(R.id.btn_floating_whatsapp)
    FloatingActionButton btn_floating_whatsapp;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.ll_empty_view)
    LinearLayout ll_empty_view;
    @BindView(R.id.iv_play_pause)
    ImageView iv_play;
    @BindView(R.id.tv_songname)
    TextView tv_songname;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.iv_filemanager)
    ImageView iv_file_manager;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.ll_tab_view)
    LinearLayout llTabLayout;
    @BindView(R.id.lv_file_list)
    ListView file_ListView;
    @BindView(R.id.llUpLayout)
    LinearLayout llUpLayout;
    @BindView(R.id.iv_back_dir)
    ImageView iv_back_dir;
    @BindView(R.id.tv_total_duration)
    TextView tv_total_duration;
    @BindView(R.id.tv_current_duration)
    TextView tv_current_duration;
    /**
     * Main-thread handler used both to post and to remove progressRunnable, so the same instance
     * must be used for both.
     */
    Handler handler = new Handler();
    /**
     * Set only by checkFavourite; SetFavourite decides from the button's tag instead.
     */
    boolean isFavourite = false;
    /**
     * songId is the key for both favourites and the saved audio; totalDuration is refreshed on
     * each successful playSong.
     */
    int songId = 0, totalDuration, seekProgress, favouriteIconRes, unfavouriteIconRes;
    /**
     * The two tag strings are stored on the favourite button and act as its on/off state.
     */
    String FAV_TAG = "fav", NO_FAV_TAG = "no_fav", dataPath, lyrics;
    ArrayList<SongModel> songs = new ArrayList<>();
    /**
     * Stays empty until loadDeviceSongs fills it, and a non-empty list stops later rescans.
     */
    ArrayList<DeviceSongModel> songListItems = new ArrayList<>();
    ArrayList<FileModel> fileList;
    FileListAdapter fileListAdapter;
    AlbumDatabase database;
    SongModel song;
    AppUtils utils;
    /**
     * Request code 24 is matched in both onActivityResult and onRequestPermissionsResult.
     */
    public int storagePermissionRequestCode = 24;
    /**
     * Null until playSong first runs, so the methods that touch it wrap their calls in catch
     * blocks for the no-audio case.
     */
    MediaPlayer mediaPlayer;
    SongPagerAdapter songPagerAdapter;
    String tagPrefix = "_Lyrics_scrolling_";
    /**
     * Created only in showFavouriteTutorial and reused by the later tutorial steps.
     */
    GuideView highlightGuide;
    /**
     * Holds this activity; scheduleProgressUpdate posts it and pause, back and play-pause remove
     * it.
     */
    Runnable progressRunnable = new LyricsProgressUpdater(this);


    // Lists the entries of a folder, marking which of them are sub-folders.
    ArrayList<FileModel> loadFiles(File file) {
        ArrayList<FileModel> list = new ArrayList<>();
        FileModel fileItem;
        // listFiles returns null when the path is not a readable directory, which yields an empty
        // list.
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File entry : listFiles) {
                // Only directories are marked enabled; plain files are listed but disabled.
                if (entry.isDirectory()) {
                    fileItem = new FileModel();
                    fileItem.setLabel(entry.getName());
                    fileItem.setPath(entry.getAbsolutePath());
                    fileItem.setEnabled(true);
                } else {
                    fileItem = new FileModel();
                    fileItem.setLabel(entry.getName());
                    fileItem.setPath(entry.getAbsolutePath());
                    fileItem.setEnabled(false);
                }
                // Entries keep the order listFiles returns; no sorting is done.
                list.add(fileItem);
            }
        }
        return list;
    }

    /**
     * The animation is attached before the visibility change, so the view plays the disappear
     * animation while becoming GONE.
     */
    public static void hideWithAnimation(Context context, View view, long duration) {
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.disappear);
        loadAnimation.setDuration(duration);
        view.setAnimation(loadAnimation);
        view.setVisibility(View.GONE);
    }

    /**
     * Same pattern with the appear animation while the view becomes VISIBLE.
     */
    public static void showWithAnimation(Context context, View view, long duration) {
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.appear);
        loadAnimation.setDuration(duration);
        view.setAnimation(loadAnimation);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Scans every stored favourite for songId and switches the button to the favourite state on a
     * match. It never switches back, relying on loadSongData to have set the unfavourite default,
     * and any exception leaves that default in place.
     */
    private void checkFavourite() {
        songs = database.getFavouriteSongs();
        try {
            if (songs.size() != 0) {
                for (int i = 0; i < songs.size(); i++) {
                    if (songs.get(i).getSongId() == songId) {
                        isFavourite = true;
                        btn_favourite.setImageResource(favouriteIconRes);
                        btn_favourite.setTag(FAV_TAG);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Must run before populateViews and checkFavourite, which read song, utils and database set
     * here. The launching intent must carry a SongModel under "SongList".
     */
    private void loadSongData() {
        setSupportActionBar(toolbar);
        try {
            // getSupportActionBar may return null; the catch keeps onCreate going without the up
            // arrow.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        utils = new AppUtils(this);
        database = new AlbumDatabase(this);
        song = getIntent().getParcelableExtra("SongList");
        lyrics = song.getLyrics();
        songId = song.getSongId();
        collaps_toolbar.setTitle(song.getSongName());
        favouriteIconRes = R.drawable.ic_favorite;
        unfavouriteIconRes = R.drawable.ic_favorite_blank;
        // Default unfavourite state; checkFavourite overrides it if the song is already stored.
        btn_favourite.setImageResource(unfavouriteIconRes);
        btn_favourite.setTag(NO_FAV_TAG);
    }

    private void populateViews() {
        tv_header_movie_name.setText(song.getAlbumName());
        tv_songname.setText(song.getSongName());
        tv_lyrics.setText(lyrics);
        tv_header_year.setText(utils.getYear(song.getReleaseDate()));
        tv_header_date.setText(utils.getFormattedDate(song.getReleaseDate()));
        // The listener gets the activity so seeking can reach mediaPlayer.
        seekBar.setOnSeekBarChangeListener(new LyricsSeekBarListener(this));
        // Tints the progress track white.
        seekBar.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        // SeekBar.getThumb exists only from API 16, so the thumb is tinted only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            seekBar.getThumb().setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN));
        }
        // Runs last, after all text views are filled, because playSong writes into tv_songname and
        // the duration views.
        restoreSavedAudio();
    }

    /**
     * Starts the tutorial by creating highlightGuide around the favourite button. Padding 5dp,
     * radius 8dp and offset 24dp are converted to pixels with the display metrics, and
     * setRectShape(false) gives a round highlight.
     */
    private void showFavouriteTutorial() {
        highlightGuide = GuideView.from(LyricsScrollingActivity.this);
        highlightGuide.setTarget(btn_favourite).setOverlayColor(-296923827
        ).setHighlightColor(-863072626
        ).setShapePadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())).setShapeRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics())).setDescriptionLayout(R.layout
                .description_favourite, Gravity.BOTTOM).setRectShape(false).setDescriptionOffset((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics())).setOutSideTouchHideListener
                (new FavouriteTutorialOutsideTouchListener(this));
        // Skip and Next inside the description layout get their own listeners; outside touches get
        // a third.
        highlightGuide.setViewClickListener(R.id.tv_skip, new FavouriteTutorialSkipListener(this));
        highlightGuide.setViewClickListener(R.id.tv_next, new FavouriteTutorialNextListener(LyricsScrollingActivity.this));
        highlightGuide.show();
    }

    /**
     * Reuses highlightGuide without creating it, so showFavouriteTutorial must have run first.
     */
    final void showWhatsappTutorial() {
        highlightGuide.setTarget(btn_floating_whatsapp).setOverlayColor(-296923827
        ).setHighlightColor(-863072626
        ).setShapePadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())).setShapeRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics())).setDescriptionLayout(R.layout
                .description_fab_whatsapp, Gravity.BOTTOM).setRectShape(false).setDescriptionOffset((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics())).setOutSideTouchHideListener
                (new WhatsappTutorialOutsideTouchListener(this));
        highlightGuide.setViewClickListener(R.id.tv_skip, new WhatsappTutorialSkipListener(this));
        highlightGuide.setViewClickListener(R.id.tv_next, new WhatsappTutorialNextListener(this));
        highlightGuide.show();
    }

    /**
     * Highlights the list area with a rectangular shape and a centred description that offers only
     * an OK button.
     */
    final void showSongListTutorial() {
        highlightGuide.setTarget(ll_list).setOverlayColor(-296923827
        ).setHighlightColor(-863072626
        ).setShapePadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())).setShapeRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics())).setDescriptionLayout(R.layout
                .description_audio_list, Gravity.CENTER).setRectShape(true).setDescriptionOffset((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics())).setOutSideTouchHideListener
                (new SongListTutorialOutsideTouchListener(this));
        highlightGuide.setViewClickListener(R.id.tv_ok, new SongListTutorialOkListener(this));
        highlightGuide.show();
    }

    /**
     * Toggles playback. When stopped it starts the player and schedules progress updates; when
     * playing it pauses, swaps the icon and cancels updates. The outer catch covers the case where
     * no audio was ever loaded and mediaPlayer is null.
     */
    @OnClick({R.id.iv_play_pause})
    public void PlayPauseMusic() {
        try {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                iv_play.setImageResource(R.drawable.vac_pause);
                scheduleProgressUpdate();
                return;
            }
            // If pause throws IllegalStateException, the icon and progress callbacks are still
            // reset below.
            try {
                mediaPlayer.pause();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            iv_play.setImageResource(R.drawable.vac_play);
            handler.removeCallbacks(progressRunnable);
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.ll_list})
    public void SetAudioList() {
        if (llSongList.getVisibility() == View.VISIBLE) {
            hideWithAnimation(this, llSongList, 524);
            return;
        }
        startFileLoad();
        showWithAnimation(this, llSongList, 524);
    }

    @OnClick({R.id.btn_floating_favourite})
    public void SetFavourite() {
        try {
            if (btn_favourite.getTag().equals(NO_FAV_TAG)) {
                btn_favourite.setImageResource(favouriteIconRes);
                database.addFavourite(song.getSongId(), song.getAlbumId(), song.getSongName(), song.getAlbumName(), song.getReleaseDate(), song.getLyrics(), song.getArtist(), song.getImage());
                btn_favourite.setTag(FAV_TAG);
                btn_favourite.setImageResource(favouriteIconRes);
            } else if (btn_favourite.getTag().equals(FAV_TAG)) {
                database.removeFavourite(song.getSongId());
                btn_favourite.setImageResource(unfavouriteIconRes);
                btn_favourite.setImageResource(unfavouriteIconRes);
                btn_favourite.setTag(NO_FAV_TAG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, with only seconds zero-padded and the
     * hour part shown only when non-zero. For example, 3725000 gives hours 1, remainder 125000,
     * minutes 2, seconds 5, so "1:2:05"; 65000 gives "1:05"; 0 gives "0:00".
     */
    public String formatDuration(long millis) {
        int hours = (int) (millis / 3600000);
        long remainder = millis % 3600000;
        // Casting remainder to int before dividing is exact, since it is always below 3600000.
        int minutes = (int) remainder / 60000;
        int seconds = (int) ((remainder % 60000) / 1000);
        return (hours > 0 ? hours + ":" : "") + minutes + ":" + (seconds < 10 ? "0" + seconds : "" + seconds);

    }

    /**
     * Writes the total and current position through formatDuration.
     */
    public void updateDurations(int totalMillis, int currentMillis) {
        tv_total_duration.setText("" + formatDuration((long) totalMillis));
        tv_current_duration.setText("" + formatDuration((long) currentMillis));
    }

    @Override
    public void onItemSelected(DeviceSongModel t) {
        try {
            // playSong catches its own failures, so the audio is recorded below even when playback
            // fails.
            playSong(t.getTitle(), t.getLink(), true);
            // Remember the chosen audio for this song if it is not stored yet
            if (database.getSongAudioCount(songId, t.getTitle(), t.getLink(), "") == 0) {
                database.addSongAudio(songId, t.getTitle(), t.getLink(), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps a single MediaPlayer by releasing the old one before creating the next. prepare() is
     * synchronous on the calling thread. Playback starts if the global auto-play setting is on or
     * the caller asks for it; otherwise the play icon waits for a tap. Any failure sets both
     * duration labels to "0:00".
     */
    public void playSong(String songName, String path, boolean autoPlay) {
        try {
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            if (ActivityHelper.isAutoPlayEnabled(this) || autoPlay) {
                mediaPlayer.start();
                iv_play.setImageResource(R.drawable.vac_pause);
                scheduleProgressUpdate();
            } else {
                iv_play.setImageResource(R.drawable.vac_play);
            }
            // Both values come from the prepared player; the current position is near zero unless
            // playback has already advanced.
            updateDurations(mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
            tv_songname.setText(songName);
            totalDuration = mediaPlayer.getDuration();
            iv_play.setVisibility(View.VISIBLE);
            // Set after playback may already have started, so a clip that ends in between could
            // finish before the listener is attached.
            mediaPlayer.setOnCompletionListener(new LyricsCompletionListener(this));
        } catch (Exception e) {
            updateDurations(0, 0);
            e.printStackTrace();
        }
    }

    /**
     * Looks up the audio stored for songId and prepares it with autoPlay false, so it starts only
     * when the global auto-play setting is on. An empty stored path means nothing is restored.
     */
    public void restoreSavedAudio() {
        String audioPath = database.getAudioPath(songId);
        String audioName = database.getAudioName(songId);
        if (!audioPath.equals("")) {
            playSong(audioName, audioPath, false);
        }
    }

    /**
     * Runs on the AsyncTask worker thread. It scans only when the storage permission check passes
     * and the list is still empty, so a filled list is never rescanned.
     */
    public void loadDeviceSongs() {
        if (AppUtils.checkStoragePermission(this, storagePermissionRequestCode) && songListItems.size() <= 0) {
            songListItems = utils.getSongs(this, "Song");
            utils.finishAudioScan(this);
        }
    }

    /**
     * AsyncTask instances run only once, so each load creates a new task.
     */
    public void startFileLoad() {
        new AudioScanTask().execute();
    }

    /**
     * Posts a single run after 200 ms; any further updates come from progressRunnable itself.
     */
    public void scheduleProgressUpdate() {
        handler.postDelayed(progressRunnable, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            intent.getData();
        }
        // Back from a screen started with the storage request code, the write permission is
        // checked again and a scan starts if it is now granted.
        if (requestCode == storagePermissionRequestCode) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                startFileLoad();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        if (llSongList.getVisibility() == View.VISIBLE) {
            hideWithAnimation(this, llSongList, 524);
            return;
        }
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.release();
            } else {
                mediaPlayer.release();

            }
            handler.removeCallbacks(progressRunnable);
        } catch (Exception e) {

        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Views must be bound before loadSongData, which touches the toolbar and the favourite
        // button.
        super.onCreate(bundle);
        setContentView(R.layout.activity_lyrics_scrolling);
        ButterKnife.bind(this);
        loadSongData();
        populateViews();
        checkFavourite();
        // The guided tutorial is shown only while its stored flag says it has not been seen.
        if (!(ActivityHelper.isLyricsTutorialShown(this))) {
            showFavouriteTutorial();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        if (itemId == R.id.menu_share) {
            try {
                // The share sheet sends the lyrics as plain text through a chooser; if no app can
                // handle it, a toast is shown instead.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.putExtra(Intent.EXTRA_TEXT, lyrics);
                startActivity(Intent.createChooser(intent, "Share via"));
            } catch (Exception e) {
                e.printStackTrace();
                utils.showToast(getResources().getString(R.string.no_sharing_app));
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();

                iv_play.setImageResource(R.drawable.vac_play);
            }
            handler.removeCallbacks(progressRunnable);
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == storagePermissionRequestCode) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startFileLoad();
                return;
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.permission));
                builder.setMessage(getString(R.string.storage_permission));
                builder.setCancelable(true);
                builder.setPositiveButton("ok", new PermissionOkListener(this, requestCode));
                builder.setNegativeButton("cancel", new LyricsDialogClickListener(this));
                builder.show();
            }
        }
    }

    @OnClick({R.id.btn_floating_whatsapp})
    public void whatsappShare() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            intent.putExtra(Intent.EXTRA_TEXT, lyrics);
            intent.setPackage("com.whatsapp");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            utils.showToast(getResources().getString(R.string.no_whatsapp_app));
        }
    }

    /**
     * Runs loadDeviceSongs off the main thread, then updates views in onPostExecute on the main
     * thread.
     */
    class AudioScanTask extends AsyncTask<Void, Void, Void> {
        private AudioScanTask() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            loadDeviceSongs();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            ll_empty_view.setVisibility(View.GONE);
            tab_layout.setVisibility(View.VISIBLE);
            view_pager.setVisibility(View.VISIBLE);
            // A pager is built only when songs were found. Its callback is set to this activity so
            // selections reach onItemSelected; otherwise the empty view replaces the tabs.
            if (songListItems.size() > 0) {
                songPagerAdapter = new SongPagerAdapter(getSupportFragmentManager(), LyricsScrollingActivity.this);
                songPagerAdapter.callback = LyricsScrollingActivity.this;
                view_pager.setAdapter(songPagerAdapter);
                tab_layout.setupWithViewPager(view_pager);
            } else {
                ll_empty_view.setVisibility(View.VISIBLE);
                tab_layout.setVisibility(View.GONE);
                view_pager.setVisibility(View.GONE);
            }
            // The file-manager and up-folder listeners are attached after every scan, each holding
            // this activity.
            iv_file_manager.setOnClickListener(new FileManagerToggleListener(LyricsScrollingActivity.this));
            iv_back_dir.setOnClickListener(new UpFolderClickListener(LyricsScrollingActivity.this));

        }
    }
}
