/*
 * Shows a list of albums that are cached in a local album database and refreshed from a server,
 * inside a screen with a navigation drawer and a search bar. onCreate binds the views, loads a
 * banner ad and calls setupViews, which prepares the progress dialog and the lookup date.
 * setupNavigationHeader then compares that date with the update interval and either syncs the
 * newest albums, reads the database, or fetches a first page. Fetch tasks report back to onResult
 * and onError with a method code: 1 for a full reload, 2 for the next page, 3 for a sync of the
 * newest 40 and 4 for a follow-up page after a sync. Most success paths write to the database and
 * then call setDataToAdapter, which rebuilds the list from the database. The offset, loadingMore
 * and matchId fields are shared state between these loaders, the search bar and the scroll
 * listener.
 */
package com.BrabeRel.Disney.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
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
import com.BrabeRel.Disney.CustomClass.ads.AdManager;
import com.BrabeRel.Disney.CustomClass.guide.GuideView;
import com.BrabeRel.Disney.ModelClass.AlbumModel;
import com.BrabeRel.Disney.ModelClass.AppModel;
import com.BrabeRel.Disney.ModelClass.ItemSelection;
import com.BrabeRel.Disney.ModelClass.VersionInfo;
import com.BrabeRel.Disney.ModelClass.TitleItem;
import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;
import com.BrabeRel.Disney.UtilityClass.AppConstants;
import com.BrabeRel.Disney.UtilityClass.AppUtils;
import com.BrabeRel.Disney.UtilityClass.RefreshFlag;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.callback.ResultCallback;
import app.data.local.db.AlbumDatabase;
import core.data.common.tasks.AlbumFetchTask;
import core.data.common.tasks.AppListTask;
import core.data.common.tasks.VersionFetchTask;
import parser.json.JsonArrayReader;
import parser.json.JsonObjectReader;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Also receives version-check and app-list results, because it is registered as the listener on
 * VersionFetchTask and AppListTask as well as on AlbumFetchTask.
 */
public class NavigationDrawerActivity extends BaseThemeActivity implements ResultCallback, VersionFetchTask.VersionCheckListener, AppListTask.AppsLoadListener {
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_back_home)
    ImageView iv_back_home;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.tv_header_name)
    TextView tv_header_name;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.ll_no_record)
    LinearLayout ll_no_record;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.lv_movie_list)
    ListView listView;
    @BindView(R.id.swipe_refresh_movie_list)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.dummy_swipe_view)
    View dummy_swipe_view;
    /**
     * Inflated in setupViews and attached once as a non-selectable list footer; its visibility
     * shows or hides the load-more indicator.
     */
    View footerView;
    ImageView dayNightIcon, facebookIcon;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Set by the first back press; while it is true, the next back press leaves the screen through
     * super.onBackPressed.
     */
    boolean backPressedOnce = false;
    ProgressDialog progressDialog;
    LayoutInflater inflater;
    /**
     * Start position for the next server page, counted in albums. It is reset to 0 before a full
     * reload, recomputed from the database row count before paging, and advanced once for each row
     * the database reports as inserted.
     */
    int offset = 0;
    AlbumAdapter albumAdapter;
    JsonArrayReader jsonArray;
    JsonObjectReader jsonObject;
    AdManager adManager;
    String currentDateString;
    Date currentDate, savedDate;
    DateFormat dateFormat;
    /**
     * Formatted time of the last album sync, read from lookup row 1; setupNavigationHeader
     * compares it with currentDateString.
     */
    String savedDateString;
    ArrayList<TitleItem> lookupRows;
    Calendar calendar;
    /**
     * Busy flag for paging. Network paging and the search bar set it, no-record results keep it
     * set, and successful results or leaving search clear it.
     */
    boolean loadingMore = false;
    AppUtils appUtils;
    MyApplication app;
    Filter adapterFilter;
    Context context;
    AlbumDatabase albumDb;
    /**
     * Album id taken from the database before a sync; incoming albums in cases 3 and 4 are stored
     * until one with this id appears. It stays 0 when 30 or fewer albums are stored.
     */
    int matchId = 0;
    /**
     * Section number passed to AppUtils.registerScreen in setupViews.
     */
    private int sectionId=27;
    /**
     * Working album list. setDataToAdapter replaces it with a fresh database read, so additions
     * made in onResult only persist through the database.
     */
    ArrayList<AlbumModel> albumList;
    /**
     * Created in showMenuTutorial and then retargeted by the search and swipe steps, so those
     * steps need the menu step to have run first.
     */
    public GuideView tutorialView;
    InputMethodManager inputManager;
    View currentFocus;
    String logTag="_Navigation_Activity_";
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_drawer);
        ButterKnife.bind(this);
        // The ad view is looked up directly rather than through a @BindView field, and a default
        // request is loaded on every create.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Must run before the calls below: setupNavigationHeader, checkVersionUpdate and
        // fetchAppsIfEmpty use the dateFormat, currentDateString, savedDateString, appUtils and
        // albumDb values that it sets.
        setupViews();

        setupNavigationHeader();

        showDayNightDialog();

        checkVersionUpdate();

        fetchAppsIfEmpty();

        // The shown flag is written at the start of showSearchTutorial, so the menu step appears
        // again on later launches until the search step has been reached.
        if (!ActivityHelper.isTutorialShown(this)) {
            showMenuTutorial();
        }
    }

    @SuppressLint("RestrictedApi")
    private void showMenuTutorial() {
        // Only place the guide view is created; later tutorial steps reuse this instance with a
        // new target.
        tutorialView = GuideView.from(NavigationDrawerActivity.this);
        // Padding and corner radius are given in dp and converted to pixels for the current screen
        // density, for example 4 dp becomes 8 px at density 2.0.
        tutorialView.setTarget(iv_back_home)
                .setOverlayColor(0xEE4D4D4D).setHighlightColor(0xCC8E8E8E)
                .setShapePadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.getResources().getDisplayMetrics()))
                .setShapeRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, this.getResources().getDisplayMetrics()))
                .setDescriptionLayout(R.layout.description_menu, Gravity.BOTTOM).setRectShape(false)
                .setOutSideTouchHideListener(new MenuTutorialTouchListener(this));
        tutorialView.setViewClickListener(R.id.tv_skip, new MenuTutorialSkipClick(this));
        tutorialView.setViewClickListener(R.id.tv_next, new MenuTutorialNextClick(this));
        tutorialView.show();
    }

    @SuppressLint("SetTextI18n")
    private void setupViews() {
        app = (MyApplication) getApplication();

        context = this;

        // The header is built from the artist name constant, for example a name X gives the text
        // "X's Album List".
        tv_header_name.setText(AppConstants.ARTIST_NAME + "'s Album List");

        iv_back_home.setImageResource(R.drawable.vac_menu);

        adManager = new AdManager(this);

        appUtils = new AppUtils(this);

        albumDb = new AlbumDatabase(this);

        // The footer is inflated without a parent, so its layout params are applied only when
        // addFooterView attaches it in setupViews' caller chain.
        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        footerView = inflater.inflate(R.layout.footer_listview, null);

        progressDialog = new ProgressDialog(this, R.style.ProgressDialogTheme);

        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        progressDialog.setIndeterminate(false);

        progressDialog.setCancelable(true);

        // The spinner is shown at once. It is later dismissed by setDataToAdapter, onError or the
        // offline branch of loadFromServer, or cancelled when the database turns out to be empty.
        progressDialog.show();

        listView.setDivider(null);

        calendar = Calendar.getInstance();

        currentDate = calendar.getTime();

        // The same formatter writes and parses every stored date string, so the saved time and the
        // current time are compared at whole-second precision.
        dateFormat = new SimpleDateFormat("dd-MM-yyy HH:mm:ss");

        currentDateString = dateFormat.format(currentDate);

        // On the first launch, lookup row 1 is seeded with the current time, so the saved date
        // exists and reads as 0 days old. The first load then goes to the database-or-server
        // branch.
        if (ActivityHelper.isFirstRun(getApplicationContext())) {

            albumDb.LookUpEntry(1,currentDateString);

            ActivityHelper.setFirstRun(getApplicationContext(), false);
        }

        lookupRows = albumDb.GetLookupStatus(1);

        // The name field of the first lookup row carries the last sync time as a formatted string.
        savedDateString = lookupRows.get(0).getName();

        AppUtils.registerScreen(this,sectionId);

    }

    private void setupNavigationHeader() {
        View headerView = navigationView.getHeaderView(0);

        dayNightIcon = headerView.findViewById(R.id.iv_nav_header_day_night_mode);

        facebookIcon = headerView.findViewById(R.id.iv_nav_header_facebook);

        dayNightIcon.invalidate();

        // Theme mode 1 shows the day icon; any other value shows the night icon.
        if (ActivityHelper.getThemeMode(this) == 1) {
            dayNightIcon.setImageResource(R.drawable.vac_day);

            if (ActivityHelper.getThemeMode(this) != 1)
                ActivityHelper.setThemeMode(NavigationDrawerActivity.this, 1);

        } else {
            dayNightIcon.setImageResource(R.drawable.vac_night);

            // Any stored mode other than 1 is rewritten as 0, so later checks of the theme mode
            // only see 0 or 1.
            if (ActivityHelper.getThemeMode(this) != 0) {
                ActivityHelper.setThemeMode(NavigationDrawerActivity.this, 0);
            }
        }

        dayNightIcon.setOnClickListener(new NavDrawerThemeToggleClick(this));

        facebookIcon.setOnClickListener(new NavDrawerFacebookClick(this));

        navigationView.setNavigationItemSelectedListener(new NavDrawerMenuItemListener(this));

        // Each optional drawer entry, and the Facebook icon, is hidden when its boolean resource
        // is false, which lets builds switch features off without code changes.
        if (!getResources().getBoolean(R.bool.is_moreApp_active))
            navigationView.getMenu().findItem(R.id.nav_more_app).setVisible(false);

        if (!getResources().getBoolean(R.bool.is_invite_friends_active))
            navigationView.getMenu().findItem(R.id.nav_invite_friend).setVisible(false);

        if (!getResources().getBoolean(R.bool.is_rateus_active))
            navigationView.getMenu().findItem(R.id.nav_rate_us).setVisible(false);

        if (!getResources().getBoolean(R.bool.is_howtouse_active))
            navigationView.getMenu().findItem(R.id.nav_how_to_use).setVisible(false);

        if (!getResources().getBoolean(R.bool.is_aboutus_active))
            navigationView.getMenu().findItem(R.id.nav_about_us).setVisible(false);

        if (!getResources().getBoolean(R.bool.is_facebook_active))
            facebookIcon.setVisibility(View.GONE);

        swipeRefreshLayout.setOnRefreshListener(new NavDrawerRefreshListener(this));

        try {
            currentDate = dateFormat.parse(currentDateString);
            savedDate = dateFormat.parse(savedDateString);
            // Elapsed time since the last sync. toDays truncates, so for an interval of 3, a saved
            // time 3 days and 2 hours ago gives 3 and triggers a sync, while 2 days and 23 hours
            // gives 2 and does not.
            long diff = currentDate.getTime() - savedDate.getTime();
            if (TimeUnit.MILLISECONDS.toDays(diff) >= ActivityHelper.getUpdateInterval(getApplicationContext())) {
                try {
                    // When a sync is due, an online device fetches the newest albums through
                    // loadMatchData and an offline device shows the cached rows.
                    if (appUtils.isNetworkAvailable()) {
                        loadMatchData();

                    } else {
                        loadFromDatabase();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    loadFromServer();
                }
            } else {
                try {
                    // When no sync is due, stored albums are used if there are any; an empty
                    // database goes to the server.
                    if (albumDb.GetAllAlbums().size() > 0) {
                        loadFromDatabase();
                    } else {
                        loadFromServer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadFromServer();
                }
            }

        } catch (Exception e) {
            // A parse failure of either date string, or any other error, falls back to a plain
            // server load.
            e.printStackTrace();
            loadFromServer();
        }

    }

    /**
     * Shows cached albums. An empty database only stops the spinners, and shows the no-internet
     * panel when the device is offline.
     */
    public void loadFromDatabase() {

        Log.d(logTag, "LoadFromDataBase");

        ArrayList<AlbumModel> storedAlbums = new ArrayList<>();

        storedAlbums = albumDb.GetAllAlbums();

        try {
            if (storedAlbums.size() > 0) {

                // albumList has to point at a non-null list before setDataToAdapter, which begins
                // by clearing it.
                albumList = storedAlbums;

                setDataToAdapter();

                offset = storedAlbums.size();

                Log.d(logTag, "etc_movie_list.size: " + storedAlbums.size());

            } else {

                Log.d(logTag, "else ");

                progressDialog.cancel();
                swipeRefreshLayout.setRefreshing(false);

                // An empty database while online leaves the list area visible and empty, without
                // showing any panel.
                if (!appUtils.isNetworkAvailable()) {
                    swipeRefreshLayout.setVisibility(View.GONE);
                    ll_no_internet.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            // Any failure while reading hides the list and stops both spinners.
            e.printStackTrace();
            progressDialog.cancel();
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Full first-page load with method code 1, starting at the current offset. All empty-state
     * panels are hidden first so that the result handlers decide which one to show.
     */
    public void loadFromServer() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        ll_no_internet.setVisibility(View.GONE);
        ll_no_record.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        if (appUtils.isNetworkAvailable()) {
            AlbumFetchTask bgTask = new AlbumFetchTask(this, Integer.toString(AppConstants.PAGE_SIZE), Integer.toString(offset), 1);
            bgTask.listener = this;
            bgTask.execute();
        } else {
            // When offline, the dialog is dismissed here because loadFromDatabase only cancels it
            // on an empty database.
            progressDialog.dismiss();
            loadFromDatabase();
        }
    }

    /**
     * Sync request with method code 3: it asks for 40 albums at the current offset, and onResult
     * merges them with the stored ones. It falls back to the database when offline.
     */
    public void loadMatchData() {
        Log.d(logTag, "LoadMatchData");
        if (appUtils.isNetworkAvailable()) {
            AlbumFetchTask bgTask = new AlbumFetchTask(this, "40", Integer.toString(offset), 3);
            bgTask.listener = this;
            bgTask.execute();
        } else {
            loadFromDatabase();
        }
    }

    public void loadMoreData() {
        try {
            // The next page starts after the rows already stored, for example 60 stored albums
            // give offset 60. If counting fails, the previous offset is kept.
            offset = albumDb.GetAllAlbums().size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(logTag, "LoadMoreData Offset: " + offset);
        if (appUtils.isNetworkAvailable()) {
            // The flag is set before the request, and it is also set in the offline branch, so
            // paging stays marked busy until a later result or leaving search clears it.
            loadingMore = true;
            footerView.setVisibility(View.VISIBLE);
            Log.d(logTag, "footer visible");
            // Method code 2 sends the result to the append branch of onResult.
            AlbumFetchTask bgTask = new AlbumFetchTask(this, Integer.toString(AppConstants.PAGE_SIZE), Integer.toString(offset), 2);
            bgTask.listener = this;
            bgTask.execute();
        } else {
            loadingMore = true;
            appUtils.showMessage(linearLayout, getResources().getString(R.string.no_internet));
            footerView.setVisibility(View.GONE);
            Log.d(logTag, "footer gone");
        }
    }

    @SuppressLint("SetTextI18n")
    public void setDataToAdapter() {
        Log.d(logTag, "setArrayToAdapter");
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        ll_no_internet.setVisibility(View.GONE);

        // The list is always reloaded from the database, so anything that onResult appended to
        // albumList is replaced by the stored rows. If albumList is null, the catch branch reads
        // the database again.
        try {
            albumList.clear();
            albumList = albumDb.GetAllAlbums();
        } catch (Exception e) {
            e.printStackTrace();
            albumList = new ArrayList<>();
            albumList = albumDb.GetAllAlbums();
        }

        try {
            int size = albumList.size();

            // An empty database returns early, which leaves the progress dialog and the refresh
            // spinner in whatever state they were in.
            if (size == 0) return;

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        albumAdapter = new AlbumAdapter(albumList, NavigationDrawerActivity.this);
        // The filter is taken from the new adapter on each rebuild, so search always works against
        // the current list.
        adapterFilter = albumAdapter.createAlbumFilter();

        // addFooterView is only called when no footer is attached yet, so repeated rebuilds keep a
        // single footer.
        if (listView.getFooterViewsCount() <= 0)
            listView.addFooterView(footerView, null, false);

        listView.setAdapter(albumAdapter);
        albumAdapter.notifyDataSetChanged();
        progressDialog.dismiss();

        swipeRefreshLayout.setRefreshing(false);

        et_search.addTextChangedListener(new NavDrawerSearchTextWatcher(this));

        listView.setOnScrollListener(new NavigationScrollListener(this));
    }

    public void hideKeyboard() {
        currentFocus = getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is done.
        if (currentFocus != null) {
            inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggling with SHOW_FORCED opens the keyboard even when the system would not open it
            // implicitly; it is only called after the search field has requested focus.
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Both retry buttons, on the no-internet panel and on the no-data panel, restart a full server
     * load with the spinner shown.
     */
    @OnClick({R.id.btn_retry_internet, R.id.btn_retry})
    public void SetRetry() {
        progressDialog.show();
        loadFromServer();
    }

    @OnClick(R.id.iv_search_back)
    public void SetSearchBack() {
        hideKeyboard();
        ll_main.setVisibility(View.VISIBLE);
        ll_search.setVisibility(View.GONE);
        et_search.setText("");
        // Leaving search clears the busy flag and shows the footer again, so paging can continue.
        loadingMore = false;
        footerView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_back_home)
    public void setMenuOpen() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    @OnClick(R.id.iv_search)
    public void setSearchLayout() {
        ll_main.setVisibility(View.GONE);
        ll_search.setVisibility(View.VISIBLE);
        et_search.requestFocus();
        showKeyboard();
        // The busy flag is set and the footer hidden while the search bar is open.
        loadingMore = true;
        footerView.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_search_canclce)
    public void setSearchCancel() {
        // The first tap clears typed text; a tap on an already empty field closes the search bar.
        if (et_search.getText().toString().matches(""))
            SetSearchBack();
        else
            et_search.setText("");
    }

    @Override
    public void onBackPressed() {
        // Back first clears any search text. Only with an empty field does it restore the main bar
        // and start the double-press exit.
        if (et_search.getText().length() > 0)
            et_search.setText("");
        else {

            ll_main.setVisibility(View.VISIBLE);
            ll_search.setVisibility(View.GONE);

            if (backPressedOnce)
                super.onBackPressed();
            else {

                drawerLayout.closeDrawers();

                backPressedOnce = true;
                appUtils.showToast(getResources().getString(R.string.backpress));
                // The first press closes the drawer, shows a toast and schedules
                // NavigationDrawerResetFlagRunnable 2000 ms later; a second press while
                // backPressedOnce is still true exits.
                new Handler().postDelayed(new NavigationDrawerResetFlagRunnable(this), 2000);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        adManager.resume();

        // The shared RefreshFlag is cleared before reloading, so each request set elsewhere causes
        // only one full reload from offset 0.
        if (RefreshFlag.getInstance().isRefreshNeeded()) {

            RefreshFlag.getInstance().setRefreshNeeded(false);
            offset = 0;
            progressDialog.show();
            loadFromServer();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        adManager.start();
    }

    @Override
    public void onErrorFind(String errorMessage, int method, ItemSelection selection) {

        // Errors reported through this callback are only logged; the UI is left unchanged.
        appUtils.logError(app.getBaseUrl(), errorMessage, "OnErrorFind", selection);
    }

    @Override
    public void onVersionResult(String output, ItemSelection selection) {
        try {

            // A literal empty JSON array means there is no version record, and the stored values
            // are left alone.
            if (output.equals("[]")) {
                return;
            } else {

                jsonArray = new JsonArrayReader(output);

                // Each element overwrites the stored version code, so with several elements the
                // last one wins. Details and link are only stored when they are not blank.
                for (int i = 0; i < jsonArray.length(); i++) {

                    jsonObject = jsonArray.getObject(i);

                    VersionInfo item = new VersionInfo();

                    item.versionCode = jsonObject.getString("VersionCode");
                    item.versionDetails = jsonObject.getString("VersionDetails");
                    item.appLink = jsonObject.getString("App_Link");

                    ActivityHelper.setVersionCode(this, item.versionCode);

                    if (item.versionDetails != null && item.versionDetails.trim().length() > 0) {
                        ActivityHelper.setVersionDetails(NavigationDrawerActivity.this, item.versionDetails);
                    }

                    if (item.appLink != null && item.appLink.trim().length() > 0) {
                        ActivityHelper.setUpdatePackageName(NavigationDrawerActivity.this, item.appLink);
                    }

                    ActivityHelper.setVersionCheckDate(this, currentDateString);
                    // Writing a new check date also turns the update dialog back on, which undoes
                    // an earlier dismissal in showUpdateDialog.
                    ActivityHelper.setUpdateDialogEnabled(this, true);
                }
            }
        } catch (Exception e) {

            appUtils.logError(app.getBaseUrl(), e.toString(), "OnTaskComplete -> Version Code check service", selection);

            e.printStackTrace();
        }
    }

    @Override
    public void onResultOut(String output, int method, ItemSelection selection) {

        if (output != null) {

            try {
                // The app list result is ignored when it is the quoted text "no record found" in
                // any letter case; otherwise every object in the array is stored with insertApp.
                if (output.toLowerCase().equalsIgnoreCase("\"no record found\"")) {

                } else {
                    jsonArray = new JsonArrayReader(output);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        jsonObject = jsonArray.getObject(i);

                        if (jsonObject != null) {

                            AppModel item = new AppModel();

                            item.id = jsonObject.getInt("Assignapp_ID");
                            item.assignAppPackage = jsonObject.getString("Assignapp_Package");
                            item.appName = jsonObject.getString("App_Name");
                            item.appPackage = jsonObject.getString("App_Package");
                            item.appLink = jsonObject.getString("App_Link");
                            item.appIcon = jsonObject.getString("App_Icon");
                            item.priorityId = jsonObject.getString("PriorityID");
                            item.description = jsonObject.getString("Description");
                            item.entryDate = jsonObject.getString("EntryDate");

                            albumDb.insertApp(item.id, item.assignAppPackage, item.appName,
                                    item.appPackage, item.appLink, item.appIcon, item.priorityId,
                                    item.description, item.entryDate);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                appUtils.logError(app.getBaseUrl(), e.toString(), "OnResultOut", selection);
            }
        }
    }

    @Override
    public void onError(String errorMessage, int method, ItemSelection selection) {

        // Every task failure first dismisses the spinner, logs the error and stops the refresh
        // indicator, then acts on the method code of the request that failed.
        progressDialog.dismiss();
        appUtils.logError(app.getBaseUrl(), errorMessage, "OnError", selection);
        swipeRefreshLayout.setRefreshing(false);
        switch (method) {

            // Failed full load: the database is read, then the list is hidden and the no-data
            // panel shown.
            case 1:
                Log.d(logTag, "error case Constant.LOAD_FROM_SERVER_METHOD:" + errorMessage);
                loadFromDatabase();
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
                break;

            case 2:

                Log.d(logTag, "error case Constant.LOAD_MORE_DATA_METHOD:" + errorMessage);

                // Failed next page: only the footer is hidden; loadingMore stays as loadMoreData
                // set it.
                footerView.setVisibility(View.GONE);

                break;

            case 3:
                Log.d(logTag, "error case Constant.LOAD_MATCH_DATA_METHOD:" + errorMessage);
                // Failed sync: cached rows are shown unchanged.
                loadFromDatabase();
                break;

            case 4:
                Log.d(logTag, "error case Constant.LOAD_UN_MATCH_DATA_METHOD:" + errorMessage);
                // Failed follow-up page: the list is rebuilt from whatever the sync in case 3 had
                // already stored.
                setDataToAdapter();
                break;
        }
    }

    @Override
    public void onResult(String output, int method, ItemSelection selection) {

        // A result of any kind hides every empty-state panel before the method code decides what
        // to show.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        ll_no_internet.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        ll_no_record.setVisibility(View.GONE);

        switch (method) {

            case 1:
                try {
                    albumList.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                    albumList = new ArrayList<>();
                }
                // The server signals an empty result with the exact quoted string "No Record
                // Found". The footer is removed and loadingMore is left set, so no further pages
                // are requested.
                if (output.equals("\"No Record Found\"")) {
                    listView.removeFooterView(footerView);
                    footerView.setVisibility(View.GONE);
                    loadingMore = true;
                    progressDialog.dismiss();
                    ll_no_record.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                } else {

                    try {

                        jsonArray = new JsonArrayReader(output);

                        // The sync date is stamped and the whole album table is emptied before the
                        // new page is stored, so a full reload replaces the cache instead of
                        // merging with it.
                        albumDb.UpdateLookUpEntry(1, currentDateString);
                        albumDb.DeleteAllAlbums();
                        for (int i = 0; i < jsonArray.length(); i++) {

                            jsonObject = jsonArray.getObject(i);

                            if (jsonObject != null) {

                                AlbumModel item = parseAlbum(jsonObject);

                                int inserted = albumDb.InsertAlbum(item.Album_ID, item.Album_Name, item.Language, item.Actors_Actresses, item.Artist, item.Release_Date,
                                        item.Rated, item.Runtime, item.Genre, item.Director, item.Writer, item.Plot,
                                        item.Country, item.Awards, item.Metascore, item.Modified_Date, item.Update_Song_Date);

                                // Only rows that InsertAlbum reports as inserted with 1 are
                                // counted. For example, a page of 20 with 20 inserts moves offset
                                // from 0 to 20.
                                if (inserted == 1) {
                                    albumList.add(item);
                                    offset++;
                                }
                            }
                        }
                        setDataToAdapter();
                        loadingMore = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On a parse or insert failure, the database is read first and then the
                        // list is hidden behind the no-data panel.
                        loadFromDatabase();
                        loadingMore = false;
                        swipeRefreshLayout.setRefreshing(false);
                        ll_no_data.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                        appUtils.logError(app.getBaseUrl(), e.toString(), "OnResult -> case Constant.LOAD_FROM_SERVER_METHOD:", selection);
                    }
                }
                break;

            case 3:

                try {

                    jsonArray = new JsonArrayReader(output);

                    try {
                        albumList.clear();
                    } catch (Exception e) {
                        e.printStackTrace();
                        albumList = new ArrayList<>();
                    }
                    matchId = 0;

                    // Id of the 31st stored album; incoming albums are taken until this id is reached
                    if (albumDb.GetAllAlbums().size() > 30) {
                        try {
                            matchId = albumDb.GetAllAlbums().get(30).getId();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // DeleteFirstNRecord(30) is called before the newest albums are stored. For
                    // example, if the 31st stored album has id 970 and it is the 12th incoming
                    // item, the first 11 items are inserted and the loop stops there.
                    albumDb.DeleteFirstNRecord(30);
                    Log.d(logTag, "DeleteFirstNRecord");
                    albumDb.UpdateLookUpEntry(1, currentDateString);

                    // Records whether the incoming page reached an album that was already stored;
                    // if it did, nothing more needs to be fetched.
                    boolean isIdMatched = false;

                    for (int i = 0; i < jsonArray.length(); i++) {

                        jsonObject = jsonArray.getObject(i);

                        if (jsonObject != null) {

                            AlbumModel item = parseAlbum(jsonObject);

                            // With matchId 0, meaning 30 or fewer stored albums, the loop only
                            // stops on an album whose id is 0, so normally all 40 items are
                            // stored.
                            if (item.Album_ID == matchId) {
                                isIdMatched = true;
                                break;
                            }

                            albumList.add(item);
                            albumDb.InsertAlbum(item.Album_ID, item.Album_Name, item.Language, item.Actors_Actresses, item.Artist, item.Release_Date,
                                    item.Rated, item.Runtime, item.Genre, item.Director, item.Writer, item.Plot,
                                    item.Country, item.Awards, item.Metascore, item.Modified_Date, item.Update_Song_Date);
                        }
                    }

                    if (!isIdMatched) {
                        Log.d(logTag, "!isIdMatched");
                        // No overlap was found within 40 items while a match id exists, so 20 more
                        // albums are requested at offset 40 with method code 4. When offline, the
                        // list is rebuilt with what was stored.
                        if (matchId != 0) {
                            if (appUtils.isNetworkAvailable()) {
                                AlbumFetchTask bgTask = new AlbumFetchTask(this, "20", "40", 4);
                                bgTask.listener = this;
                                bgTask.execute();
                            } else {
                                setDataToAdapter();
                            }
                        } else
                            setDataToAdapter();
                    } else {
                        Log.d(logTag, "data matched");
                        setDataToAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setDataToAdapter();
                    // The catch rebuilds the list from the database first, so the screen still
                    // shows the cached rows.
                    Log.d(logTag, "error: 641" + e.toString());
                    appUtils.logError(app.getBaseUrl(), e.toString(), "OnResult -> case Constant.LOAD_MATCH_DATA_METHOD:", selection);
                }

                break;

            // Continues the sync from case 3 with the same matchId, storing items until that id
            // appears or the page ends.
            case 4:

                try {

                    jsonArray = new JsonArrayReader(output);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        jsonObject = jsonArray.getObject(i);

                        if (jsonObject != null) {

                            AlbumModel item = parseAlbum(jsonObject);

                            if (item.Album_ID == matchId) {
                                break;
                            }

                            albumList.add(item);
                            albumDb.InsertAlbum(item.Album_ID, item.Album_Name, item.Language, item.Actors_Actresses, item.Artist, item.Release_Date,
                                    item.Rated, item.Runtime, item.Genre, item.Director, item.Writer, item.Plot,
                                    item.Country, item.Awards, item.Metascore, item.Modified_Date, item.Update_Song_Date);
                        }
                    }

                    setDataToAdapter();

                } catch (Exception e) {
                    setDataToAdapter();

                    appUtils.logError(app.getBaseUrl(), e.toString(), "OnResult -> case Constant.LOAD_UN_MATCH_DATA_METHOD:", selection);
                }

                break;

            // Next page: rows that InsertAlbum accepts are appended and offset grows by the same
            // count. A no-record reply removes the footer and leaves loadingMore set, which ends
            // paging.
            case 2:
                try {
                    if (output.equals("\"No Record Found\"")) {
                        listView.removeFooterView(footerView);
                        footerView.setVisibility(View.GONE);
                        loadingMore = true;
                        progressDialog.dismiss();
                        return;
                    }
                    jsonArray = new JsonArrayReader(output);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        jsonObject = jsonArray.getObject(i);

                        if (jsonObject != null) {

                            AlbumModel item = parseAlbum(jsonObject);

                            int inserted = albumDb.InsertAlbum(item.Album_ID, item.Album_Name, item.Language, item.Actors_Actresses, item.Artist, item.Release_Date,
                                    item.Rated, item.Runtime, item.Genre, item.Director, item.Writer, item.Plot,
                                    item.Country, item.Awards, item.Metascore, item.Modified_Date, item.Update_Song_Date);

                            if (inserted == 1) {
                                albumList.add(item);
                                offset++;
                            }
                        }
                    }
                    albumAdapter.notifyDataSetChanged();
                    Log.d(logTag, "getFirstVisiblePosition():" + listView.getFirstVisiblePosition());

                    // The scroll position is saved as the first visible index and its pixel offset
                    // from the top, for example index 18 at -40 px. Re-setting the adapter would
                    // otherwise jump to the top, so setSelectionFromTop restores the position.
                    int index = listView.getFirstVisiblePosition();
                    View v = listView.getChildAt(0);
                    int top = (v == null) ? 0 : v.getTop();

                    listView.setAdapter(albumAdapter);
                    albumAdapter.notifyDataSetChanged();
                    listView.setSelectionFromTop(index, top);

                    loadingMore = false;

                    try {
                        // Clearing the search text after a page so the new rows are not hidden by
                        // an earlier filter.
                        et_search.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    // On failure, the footer is hidden and loadingMore set, so the scroll listener
                    // does not immediately retry.
                    e.printStackTrace();
                    swipeRefreshLayout.setRefreshing(false);
                    footerView.setVisibility(View.GONE);

                    appUtils.logError(app.getBaseUrl(), e.toString(), "OnResult -> case Constant.LOAD_MORE_DATA_METHOD:", selection);
                    loadingMore = true;
                }
                break;
        }
    }

    /**
     * Builds an album from one JSON object. Free-text fields are passed through Html.fromHtml so
     * that entities and tags become plain text, for example "Tom &amp; Jerry" becomes "Tom &
     * Jerry"; codes, dates and scores are kept exactly as received.
     */
    private AlbumModel parseAlbum(JsonObjectReader json) {
        AlbumModel item = new AlbumModel();
        item.Album_ID = json.getInt("Album_ID");
        item.Album_Name = Html.fromHtml(json.getString("Album_Name")).toString();
        item.Language = Html.fromHtml(json.getString("Language")).toString();
        item.Actors_Actresses = Html.fromHtml(json.getString("Actors_Actresses")).toString();
        item.Artist = Html.fromHtml(json.getString("Artist")).toString();
        item.Release_Date = json.getString("Release_Date");
        item.Rated = json.getString("Rated");
        item.Runtime = json.getString("Runtime");
        item.Genre = json.getString("Genre");
        item.Director = Html.fromHtml(json.getString("Director")).toString();
        item.Writer = Html.fromHtml(json.getString("Writer")).toString();
        item.Plot = Html.fromHtml(json.getString("Plot")).toString();
        item.Country = json.getString("Country");
        item.Awards = json.getString("Awards");
        item.Metascore = json.getString("Metascore");
        item.Modified_Date = json.getString("Modified_Date");
        item.Update_Song_Date = json.getString("Update_Song_Date");
        return item;

    }

    private void checkVersionUpdate() {
        // Ask the server for the latest version again once enough days have passed since the last check

        try {
            Date currentDay = dateFormat.parse(currentDateString);
            Date versionCheckDate = dateFormat.parse(ActivityHelper.getVersionCheckDate(this));

            long duration = currentDay.getTime() - versionCheckDate.getTime();

            long days = TimeUnit.MILLISECONDS.toDays(duration);
            // The comparison is strictly greater, so the check runs one day after
            // VERSION_CHECK_DAYS has passed, and only when online.
            if (days > AppConstants.VERSION_CHECK_DAYS && appUtils.isNetworkAvailable()) {
                VersionFetchTask bgTask = new VersionFetchTask(app.getBaseUrl(), getPackageName());
                bgTask.listener = this;
                bgTask.execute();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The installed version is fixed at 5 and compared with whatever code is already stored
        // when this runs. For example, a stored "5.1" shows the update dialog and a badge on the
        // update menu item, "5" shows nothing, and a non-numeric value is caught and ignored.
        double currentVersion = 5;
        try {
            double latestVersionCode = Double.parseDouble(ActivityHelper.getVersionCode(this));
            if (currentVersion < latestVersionCode) {
                showUpdateDialog();
                MenuItem updateMenu = navigationView.getMenu().findItem(R.id.nav_check_update);
                updateMenu.setActionView(R.layout.update_item_layout);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void fetchAppsIfEmpty() {
        // The promoted-app list is only requested when no apps are stored and the device is
        // online; it asks for MORE_APP_PAGE_SIZE entries starting at "0".
        if (albumDb.getAllApps().size() < 1 && appUtils.isNetworkAvailable()) {
            AppListTask bgTask = new AppListTask(app.getBaseUrl(), getPackageName(), AppConstants.MORE_APP_PAGE_SIZE, "0", 1);
            bgTask.listener = this;
            bgTask.execute();
        }
    }

    private void showUpdateDialog() {
        // The dialog stays hidden after it has been disabled until onVersionResult turns it on
        // again.
        if (!ActivityHelper.isUpdateDialogEnabled(this)) {
            return;
        }

        View checkBoxView = View.inflate(this, R.layout.dialogu_update_version, null);
        final CheckBox checkBox = checkBoxView.findViewById(R.id.checkbox);
        TextView dialogueHeaderText = checkBoxView.findViewById(R.id.tv_dialogue_header);
        TextView dialogueDescriptionText = checkBoxView.findViewById(R.id.tv_description);
        TextView cancelDialogue = checkBoxView.findViewById(R.id.tv_cancel);
        TextView updateDialogue = checkBoxView.findViewById(R.id.tv_update);

        dialogueHeaderText.setText(getResources().getString(R.string.new_update, getResources().getString(R.string.app_name)));
        dialogueDescriptionText.setText(ActivityHelper.getVersionDetails(this));

        final Dialog dialog = new Dialog(NavigationDrawerActivity.this, R.style.my_AlertDialog_theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(checkBoxView);
        dialog.show();

        // The cancel listener receives the checkbox and the dialog, so dismissing can take the
        // checkbox state into account.
        cancelDialogue.setOnClickListener(new DontShowAgainListener(this, checkBox, dialog));

        updateDialogue.setOnClickListener(new UpdateAppClickListener(this, dialog));

    }

    private void showDayNightDialog() {
        String message = appUtils.isDayTime(this) ? getResources().getString(R.string.day_mode_message) : getResources().getString(R.string.night_mode_message);
        final AlertDialog.Builder builder = new AlertDialog.Builder(NavigationDrawerActivity.this);
        builder.setTitle("Change mode");
        builder.setMessage(message);
        builder.setPositiveButton("try it", new NightModeToggleListener(this));
        builder.setNegativeButton("cancel", new NavigationDialogListener(this));

        // During daytime with a stored mode other than 0, the prompt appears at most once per day;
        // the day is stored right after showing. Its window gets the night background colour.
        if (appUtils.isDayTime(this) && ActivityHelper.getThemeMode(this) != 0 && ActivityHelper.getDayModeDialogDay(this) != appUtils.getCurrentDay()) {
            Dialog dialog = builder.create();
            dialog.show();
            try {
                dialog.getWindow().setBackgroundDrawableResource(R.color.night_background);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ActivityHelper.setDayModeDialogDay(this, appUtils.getCurrentDay());
            return;
        }
        // At night with a stored mode other than 1, the prompt likewise appears at most once per
        // day. The return statements keep the two branches from both running.
        if (!appUtils.isDayTime(this) && ActivityHelper.getThemeMode(this) != 1 && ActivityHelper.getNightModeDialogDay(this) != appUtils.getCurrentDay()) {
            builder.show();
            ActivityHelper.setNightModeDialogDay(this, appUtils.getCurrentDay());
            return;
        }
    }

    @SuppressLint("RestrictedApi")
    final void showSearchTutorial() {
        // The tutorial is marked as shown as soon as the second step starts, so later launches
        // skip the whole sequence even if this step is skipped.
        ActivityHelper.setTutorialShown(this, true);
        // The description is moved down by 24 dp converted to pixels, so it sits below the
        // highlighted search icon.
        tutorialView.setTarget(iv_search).setDescriptionLayout(R.layout.description_search, Gravity.BOTTOM)
                .setDescriptionOffset((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, this.getResources().getDisplayMetrics()))
                .setOutSideTouchHideListener(new SearchTutorialTouchListener(this));
        tutorialView.setViewClickListener(R.id.tv_skip, new SearchTutorialSkipClick(this));
        tutorialView.setViewClickListener(R.id.tv_next, new SearchTutorialNextClick(this));
        tutorialView.show();
    }

    @SuppressLint("RestrictedApi")
    final void showSwipeTutorial() {
        // The last step highlights a placeholder view for the pull-to-refresh gesture with a
        // rectangle shape and a centred description, and offers only an OK button.
        tutorialView.setTarget(dummy_swipe_view)
                .setDescriptionLayout(R.layout.description_swip_down, Gravity.CENTER)
                .setRectShape(true).setOutSideTouchHideListener(new SwipeTutorialTouchListener(this));
        tutorialView.setViewClickListener(R.id.tv_ok, new SwipeTutorialOkClick(this));
        tutorialView.show();
    }

}
