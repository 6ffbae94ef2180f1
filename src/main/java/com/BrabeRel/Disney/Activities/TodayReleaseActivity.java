/*
 * Shows albums released on a given day and month. On create it binds views, loads a banner ad,
 * then asks the server through AlbumByDateTask when online or otherwise reads AlbumDatabase.
 * Server replies arrive in onResponse, which parses the JSON array into AlbumModel objects, while
 * onError logs the failure and falls back to the database. day and month start as today's date and
 * are shared by both load paths. setupViews must run before loadReleases, because loading uses the
 * helpers it creates.
 */
package com.BrabeRel.Disney.Activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BrabeRel.Disney.Adapters.AlbumAdapter;
import com.BrabeRel.Disney.Application.BaseThemeActivity;
import com.BrabeRel.Disney.Application.MyApplication;
import com.BrabeRel.Disney.ModelClass.AlbumModel;
import com.BrabeRel.Disney.ModelClass.ItemSelection;
import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.AppConstants;
import com.BrabeRel.Disney.UtilityClass.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.data.local.db.AlbumDatabase;
import remote.lyrics.data.tasks.AlbumByDateTask;
import parser.json.JsonArrayReader;
import parser.json.JsonObjectReader;

import java.util.ArrayList;
import java.util.Calendar;

public class TodayReleaseActivity extends BaseThemeActivity implements AlbumByDateTask.AlbumByDateListener {
    @BindView(R.id.tv_header_name)
    TextView tv_header_name;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.lv_movie_list)
    ListView listView;

    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;

    //// Fields:
    ProgressDialog progressDialog;
    /**
     * Tag for the Log.e call in loadFromDatabase.
     */
    String logTag = "#####";
    AppUtils networkHelper;
    /**
     * Only reset to false, in onResponse's parse-failure branch.
     */
    boolean loading = false;
    AlbumDatabase albumDatabase;
    @BindView(R.id.swipe_refresh_movie_list)
    SwipeRefreshLayout swipeRefreshLayout;
    MyApplication app;
    private AdView adView;

    //// Binders:
    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.iv_search_back)
    ImageView iv_search_back;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.ll_no_release)
    LinearLayout ll_no_release;

    @BindView(R.id.ll_no_record)
    LinearLayout ll_no_record;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;

    @BindView(R.id.et_search)
    EditText et_search;

    AlbumAdapter albumAdapter;
    ArrayList<AlbumModel> albumList;

    //// Date Picker:
    int day;
    /**
     * Stored 1-based, for example 3 for March, unlike Calendar.MONTH; the server request and the
     * database key both use this form.
     */
    int month;
    DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Captured once in setupViews; the picker opens on this date, not on the day and month fields.
     */
    Calendar calendar;

    //// JSON objects:
    JsonArrayReader jsonArray;
    JsonObjectReader jsonItem;

    /* With this method, we will parse the album object.**/

    private AlbumModel parseAlbum(JsonObjectReader jsonItem) {
        AlbumModel album = new AlbumModel();
        album.Album_ID = jsonItem.getInt("Album_ID");
        album.Album_Name = Html.fromHtml(jsonItem.getString("Album_Name")).toString();
        album.Language = jsonItem.getString("Language");
        album.Actors_Actresses = Html.fromHtml(jsonItem.getString("Actors_Actresses")).toString();
        album.Artist = Html.fromHtml(jsonItem.getString("Artist")).toString();
        album.Release_Date = jsonItem.getString("Release_Date");
        album.Rated = jsonItem.getString("Rated");
        album.Runtime = jsonItem.getString("Runtime");
        album.Genre = jsonItem.getString("Genre");
        album.Director = Html.fromHtml(jsonItem.getString("Director")).toString();
        album.Writer = jsonItem.getString("Writer");
        album.Plot = jsonItem.getString("Plot");
        album.Country = jsonItem.getString("Country");
        album.Awards = jsonItem.getString("Awards");
        album.Metascore = jsonItem.getString("Metascore");
        album.Modified_Date = jsonItem.getString("Modified_Date");
        album.Update_Song_Date = jsonItem.getString("Update_Song_Date");
        return album;
    }

    /**
     * Creates the helpers used by the load paths and records today's day and month. Must run
     * before loadReleases and before any callback that uses progressDialog, networkHelper or app.
     */
    private void setupViews() {
        app = (MyApplication) getApplication();
        // With the swipe gesture disabled, this layout only acts as the list container that other
        // methods show or hide.
        swipeRefreshLayout.setEnabled(false);
        networkHelper = new AppUtils(this);
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogTheme);
        albumDatabase = new AlbumDatabase(this);
        tv_header_name.setText(getResources().getString(R.string.today_release_header));
        calendar = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        day = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so adding 1 gives, for example, 3 for March.
        month = c.get(Calendar.MONTH) + 1;
        /*Set the progress dialog properties*/
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        listView.setDivider(null);
        iv_search.setImageResource(R.drawable.vac_moive_calender);
        iv_search_back.setImageResource(R.drawable.vac_arrow_back);

    }

    /**
     * dateSetListener is created here before loading starts, so the date picker has a listener
     * once the screen is shown. The network is checked here and again in fetchFromServer.
     */
    private void loadReleases() {
        dateSetListener = new TodayReleaseDateSetListener(this);
        if (networkHelper.isNetworkAvailable())
            fetchFromServer();
        else
            loadFromDatabase();
    }

    /* With this method, we will load albums from local database.**/

    final void loadFromDatabase() {
        String str_day;
        String str_month;

        // Both parts are zero-padded and joined as MM-dd, so month 3 and day 7 give "03-07". No
        // year is included, and this string is the key passed to getAlbumsByDate.
        str_month = month < 10 ? "0" + month : "" + month;
        /*Format the date in the desired format*/
        str_day = day < 10 ? "0" + day : "" + day;

        String date = str_month + "-" + str_day;
        Log.e(logTag, "Dates: " + date);
        albumList = albumDatabase.getAlbumsByDate(date);
        updateList();
    }

    /* With this method, we will fetch today release albums from the server.**/

    final void fetchFromServer() {
        // Every status panel is hidden first, so only the list area shows while the request runs.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        ll_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.GONE);
        ll_no_record.setVisibility(View.GONE);
        if (networkHelper.isNetworkAvailable()) {
            progressDialog.show();
            // Day and month are sent unpadded, for example "7" and "3", unlike the database key.
            // AppConstants.ALBUM_PAGE_SIZE and "0" are the last two arguments.
            AlbumByDateTask task = new AlbumByDateTask(this, Integer.toString(day), Integer.toString(month), Integer.toString(AppConstants.ALBUM_PAGE_SIZE), Integer.toString(0));
            // The listener is set before execute, so the reply reaches this activity's onResponse
            // or onError.
            task.listener = this;
            task.execute();
        } else {
            // Without a connection no request is made, and the no-internet panel is shown instead.
            progressDialog.dismiss();
            ll_no_internet.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /* With this method, we will update the view after getting the response.**/

    private void updateList() {
        try {
            // A null list and an empty list both lead to the no-release panel. A new adapter is
            // built on every call rather than updating the old one.
            if (albumList != null && albumList.size() > 0) {
                ll_no_release.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                albumAdapter = new AlbumAdapter(albumList, TodayReleaseActivity.this);
                listView.setAdapter(albumAdapter);
            } else showNoReleases();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* With this method, we will set the no release in case of no releases occur.**/

    private void showNoReleases() {
        // The list area is hidden while the no-release panel shows, so the two never appear
        // together.
        ll_no_release.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
    }

    /* With this method, we will close the activity.**/

    @OnClick(R.id.iv_back_home)
    public void setHomeBack() {

        onBackPressed();
    }

    /* With this method, we will show a date picker when clicking on the search icon in the activity layout.**/

    @OnClick(R.id.iv_search)
    public void ShowDatePicker() {
        // The picker opens on the date in calendar, with Calendar.MONTH passed zero-based as
        // DatePickerDialog expects, and hands the chosen date to dateSetListener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.date_picker_theme, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    public void onResponse(String data, ItemSelection itemSelection) {
        progressDialog.dismiss();
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        ll_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.GONE);
        ll_no_record.setVisibility(View.GONE);
        // The server marks an empty result with the JSON string literal "No Record Found", quotes
        // included, so this exact comparison is needed; any other body is parsed as a JSON array.
        if (data.equals("\"No Record Found\"")) {
            showNoReleases();
        } else {
            try {
                // A fresh list replaces the previous one, so albums from an earlier date do not
                // remain.
                albumList = new ArrayList<>();
                jsonArray = new JsonArrayReader(data);
                AlbumModel album;
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonItem = jsonArray.getObject(i);
                    // Entries that the reader returns as null are skipped rather than added.
                    if (jsonItem != null) {
                        album = parseAlbum(jsonItem);
                        albumList.add(album);
                    }
                }
                updateList();
            } catch (Exception ex) {
                ex.printStackTrace();
                progressDialog.dismiss();
                showNoReleases();
                swipeRefreshLayout.setRefreshing(false);
                networkHelper.logError(app.getBaseUrl(), ex.toString(), "OnResponse",itemSelection);
                loading = false;
            }
        }
    }

    /**
     * The change-date button opens the same picker as the calendar icon.
     */
    @OnClick(R.id.btn_change_date)
    public void change_date() {
        ShowDatePicker();


    }

    @Override
    public void onError(String data, ItemSelection itemSelection) {
        // Network or server errors are logged with the error body, then the cached albums for the
        // same MM-dd key are shown instead.
        progressDialog.dismiss();
        networkHelper.logError(app.getBaseUrl(), data, "OnErrorReceive",itemSelection);
        loadFromDatabase();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the views exist. setupViews must
        // come before loadReleases because loading uses networkHelper, progressDialog and
        // albumDatabase.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_list);
        ButterKnife.bind(this);
        // The ad view is looked up directly because it is not one of the bound fields.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        setupViews();
        loadReleases();
    }

}
