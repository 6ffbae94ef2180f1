/*
 * Shows a list of other apps, read first from a local database and, when that is empty, fetched
 * from the server with AppListTask. onCreate binds the views, runs initViews and then loadApps.
 * loadApps either displays the cached rows or starts a type-1 request, and fetchMoreApps starts a
 * type-2 request that appends to the list. Both requests report back through onSuccess and
 * onError, which branch on that request type. displayApps shows a grid for more than five apps, or
 * else one of five fixed card layouts inflated from a ViewStub. storageGranted, which the
 * permission callbacks update, decides whether icons come from saved files or from the icon URL.
 */
package com.BrabeRel.Disney.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BrabeRel.Disney.Adapters.MoreAppRvAdapter;
import com.BrabeRel.Disney.Application.BaseThemeActivity;
import com.BrabeRel.Disney.Application.MyApplication;
import com.BrabeRel.Disney.ModelClass.AppModel;
import com.BrabeRel.Disney.ModelClass.ItemSelection;
import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.AppConstants;
import com.BrabeRel.Disney.UtilityClass.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.data.local.db.AlbumDatabase;
import moreapps.library.core.network.AppListTask;
import parser.json.JsonArrayReader;
import parser.json.JsonObjectReader;

import java.io.File;
import java.util.ArrayList;

/**
 * Implementing AppsLoadListener lets each AppListTask started here report to onSuccess and
 * onError, because the activity sets itself as the task's listener.
 */
public class MoreAppActivity extends BaseThemeActivity implements AppListTask.AppsLoadListener {
    @BindView(R.id.view_stub)
    ViewStub viewStub;
    @BindView(R.id.tv_header_name)
    TextView tv_header_name;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    /**
     * Not bound by ButterKnife: bindAppOne looks it up after a card layout is inflated, so it
     * stays null while the grid is shown, and onSuccess checks for null before using it.
     */
    SwipeRefreshLayout swipeMoreApp;
    @BindView(R.id.ll_more_app)
    LinearLayout linearLayout;
    @BindView(R.id.rv_more_app)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.ll_no_record)
    LinearLayout ll_no_record;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Created only in the grid branch of displayApps; the type-2 branch of onSuccess calls
     * notifyDataSetChanged on it, so appending needs the grid to have been shown first.
     */
    MoreAppRvAdapter adapter;
    /**
     * Shared by the adapter and the card binders: loadApps replaces it with the database rows, a
     * type-1 success replaces it with parsed rows, and a type-2 success appends to it.
     */
    ArrayList<AppModel> appList;
    MyApplication application;
    Context context;
    AlbumDatabase appsDbHelper;
    AppUtils appUtils;
    ProgressDialog progressDialog;
    JsonArrayReader jsonArray;
    JsonObjectReader currentJsonObject;
    /**
     * Number of apps loaded so far, sent as a string with every request; it is set to the cached
     * row count, or increased by one for each parsed app.
     */
    int appCount = 0;
    /**
     * getSpanCount overwrites this with 4 or 6, and returns it unchanged only when the orientation
     * is neither portrait nor landscape.
     */
    int columnCount = 251;
    /**
     * Set when a type-2 request starts, cleared by onSuccess, and set again on a "no record found"
     * reply; onError leaves it as it is.
     */
    boolean noMoreRecords = false;
    /**
     * Passed to the adapter when it is built and read by each card binder to choose between the
     * saved icon file and the icon URL.
     */
    Boolean storageGranted = false;
    /**
     * Matched in both onActivityResult and onRequestPermissionsResult, so results with other codes
     * are ignored.
     */
    int permissionRequestCode = 123;
    /**
     * Grid cell sizes in pixels, computed in displayApps and passed to the adapter.
     */
    int itemWidth, cardHeight;
    /**
     * Positions in appList for card slots one to five, used by bindAppOne through bindAppFive.
     */
    int firstIndex = 0;
    int secondIndex = 1;
    int thirdIndex = 2;
    int fourthIndex = 3;
    int fifthIndex = 4;

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        // Must run before initViews, which writes to tv_header_name and iv_search; those fields
        // are null until bound.
        ButterKnife.bind(this);

        // initViews creates appsDbHelper, appUtils and progressDialog, which loadApps uses at
        // once, so this order cannot be swapped.
        initViews();
        loadApps();
    }

    private void initViews() {

        // Supplies the base URL for every request and for error logging.
        application = (MyApplication) getApplication();
        context = this;
        tv_header_name.setText(getResources().getString(R.string.more_app));

        iv_search.setVisibility(View.GONE);

        appUtils = new AppUtils(this);

        progressDialog = new ProgressDialog(this, R.style.MyTheme);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        // Cancelable, so the user may close it early; the callbacks check isShowing before calling
        // dismiss.
        progressDialog.setCancelable(true);

        appsDbHelper = new AlbumDatabase(this);

        // Reads the current grant before the request below; a later answer updates the field in
        // onRequestPermissionsResult.
        storageGranted = appUtils.hasStoragePermission(this);
        // Passes permissionRequestCode along so that the answer can be matched in
        // onRequestPermissionsResult.
        AppUtils.requestStoragePermission(this, permissionRequestCode);
    }

    /**
     * Prefers cached rows over the network. For example, three rows in the database set appCount
     * to 3 and show three cards with no request; an empty database while offline shows the
     * no-internet panel instead.
     */
    private void loadApps() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        ll_no_internet.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        ll_no_record.setVisibility(View.GONE);

        // The result must not be null, since its size is read at once.
        appList = appsDbHelper.getAllApps();
        if (appList.size() > 0) {
            appCount = appList.size();
            displayApps();
        } else {
            if (appUtils.isNetworkAvailable()) {
                progressDialog.show();
                // The last argument 1 marks a first load, which onSuccess and onError handle as
                // request type 1.
                AppListTask task = new AppListTask(application.getBaseUrl(), getPackageName(), AppConstants.MORE_APP_PAGE_SIZE, String.valueOf(appCount), 1);
                // Set before execute so that the callbacks reach this activity.
                task.listener = this;
                task.execute();
            } else {
                ll_no_internet.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
            }
        }
        // Attached on every call, retries included, and replaces any earlier refresh listener.
        swipeRefreshLayout.setOnRefreshListener(new MoreAppRefreshListener(this));
    }

    /**
     * Loads the next batch as request type 2; when offline it does nothing and shows no message.
     */
    final void fetchMoreApps() {
        if (appUtils.isNetworkAvailable()) {
            progressDialog.show();
            noMoreRecords = true;
            AppListTask task = new AppListTask(application.getBaseUrl(), getPackageName(), AppConstants.MORE_APP_PAGE_SIZE, String.valueOf(appCount), 2);
            task.listener = this;
            task.execute();
        }
    }

    private void displayApps() {
        // Six or more apps use the scrolling grid; one to five use the fixed card layouts below.
        if (appList.size() > 5) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            // Example: a portrait width of 1080 px with 4 columns gives 1080 / 4.8 = 225 px, and
            // cardHeight = 225 + 112 = 337 px.
            itemWidth = (int) ((double) width / (getSpanCount() + 0.8));
            cardHeight = itemWidth + (int) ((double) itemWidth / 2);

            // Every call builds a new layout manager and adapter, and addOnScrollListener adds one
            // more listener each time; it does not replace the old one.
            GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), getSpanCount());
            recyclerView.setLayoutManager(layoutManager);

            adapter = new MoreAppRvAdapter(this, appList, storageGranted, itemWidth, cardHeight);
            recyclerView.setAdapter(adapter);

            recyclerView.addOnScrollListener(new MoreAppScrollListener(this, layoutManager));
        } else {
            // Five or fewer apps are shown as fixed cards instead of a grid
            swipeRefreshLayout.setVisibility(View.GONE);
            // Catches failures from missing views or indexes in the binders, so a bad layout
            // leaves the screen blank instead of crashing.
            try {
                // An empty list matches no case, so nothing is inflated and the swipe layout stays
                // hidden.
                switch (appList.size()) {
                    case 1:
                        viewStub.setLayoutResource(R.layout.more_app_one);
                        // Once inflated, the stub leaves the view tree and getParent returns null,
                        // so later calls reuse whichever card layout was inflated first.
                        if (viewStub.getParent() != null) {
                            viewStub.inflate();
                        }
                        bindAppOne();
                        break;
                    case 2:
                        viewStub.setLayoutResource(R.layout.more_app_two);
                        if (viewStub.getParent() != null) {
                            viewStub.inflate();
                        }
                        bindAppTwo();
                        break;
                    case 3:
                        viewStub.setLayoutResource(R.layout.more_app_three);
                        if (viewStub.getParent() != null) {
                            viewStub.inflate();
                        }
                        bindAppThree();
                        break;
                    case 4:
                        viewStub.setLayoutResource(R.layout.more_app_four);
                        if (viewStub.getParent() != null) {
                            viewStub.inflate();
                        }
                        bindAppFour();
                        break;
                    case 5:
                        viewStub.setLayoutResource(R.layout.more_app_five);
                        if (viewStub.getParent() != null) {
                            viewStub.inflate();
                        }
                        bindAppFive();

                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns 4 columns in portrait and 6 in landscape, storing the value in columnCount as it
     * does so.
     */
    private int getSpanCount() {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            columnCount = 4;
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            columnCount = 6;
        }
        return columnCount;
    }

    /**
     * Every card binder passes through this method, so swipe_more_app is looked up in each card
     * layout; if it is missing, the exception is caught in displayApps.
     */
    private void bindAppOne() {
        ImageView ivMoreApp1 = findViewById(R.id.iv_app_image_1);
        TextView tvAppName1 = findViewById(R.id.tv_app_name_1);
        TextView tvAppDescription1 = findViewById(R.id.tv_app_description_1);
        swipeMoreApp = findViewById(R.id.swipe_more_app);
        swipeMoreApp.setOnRefreshListener(new MoreAppSwipeRefreshListener(this));

        tvAppName1.setText(appList.get(firstIndex).getAppName());
        tvAppDescription1.setText(appList.get(firstIndex).getDescription());
        // Path of the saved icon in the icon directory, named by the app's icon field.
        File imgFile = new File(appUtils.getIconDirectory(), appList.get(firstIndex).getAppIcon());

        // A saved file with the grant loads locally; a saved file without the grant loads from the
        // URL; no saved file loads from the URL and also starts a bitmap load for the save target.
        // Every image gets a corner radius of 20 px.
        if (imgFile.exists()) {
            if (storageGranted) {
                Glide.with(MoreAppActivity.this).load(imgFile).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivMoreApp1);
            } else {
                Glide.with(MoreAppActivity.this).load(AppConstants.ICON_BASE_URL + appList.get(firstIndex).getAppIcon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivMoreApp1);
            }
        } else {
            Glide.with(MoreAppActivity.this).load(AppConstants.ICON_BASE_URL + appList.get(firstIndex).getAppIcon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivMoreApp1);
            // The icon is also loaded as a bitmap and handed to a target that keeps it
            Glide.with(MoreAppActivity.this).asBitmap().load(AppConstants.ICON_BASE_URL + appList.get(firstIndex).getAppIcon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(new MoreAppFirstImageSaveTarget(MoreAppActivity.this));
        }
    }

    /**
     * Fills slot one through bindAppOne first, so each bindAppN fills slots one to N, and
     * bindAppFive fills all five.
     */
    private void bindAppTwo() {
        bindAppOne();
        ImageView ivMoreApp2 = findViewById(R.id.iv_app_image_2);
        TextView tvAppName2 = findViewById(R.id.tv_app_name_2);
        TextView tvAppDescription2 = findViewById(R.id.tv_app_description_2);

        tvAppName2.setText(appList.get(secondIndex).getAppName());
        tvAppDescription2.setText(appList.get(secondIndex).getDescription());
        File imgFile = new File(appUtils.getIconDirectory(), appList.get(secondIndex).getAppIcon());

        if (imgFile.exists()) {
            if (storageGranted) {
                Glide.with(MoreAppActivity.this).load(imgFile).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivMoreApp2);
            } else {
                Glide.with(MoreAppActivity.this).load(AppConstants.ICON_BASE_URL + appList.get(secondIndex).getAppIcon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivMoreApp2);
            }
        } else {
            Glide.with(MoreAppActivity.this).load(AppConstants.ICON_BASE_URL + appList.get(secondIndex).getAppIcon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivMoreApp2);
            // Each slot has its own save target class for the bitmap load.
            Glide.with(MoreAppActivity.this).asBitmap().load(AppConstants.ICON_BASE_URL + appList.get(secondIndex).getAppIcon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(new MoreAppSecondImageSaveTarget(MoreAppActivity.this));
        }
    }

    /**
     * Needs at least three entries in appList; a shorter list throws, and the exception is caught
     * in displayApps.
     */
    private void bindAppThree() {
        bindAppTwo();
        ImageView ivMoreApp3 = findViewById(R.id.iv_app_image_3);
        TextView tvAppName3 = findViewById(R.id.tv_app_name_3);
        TextView tvAppDescription3 = findViewById(R.id.tv_app_description_3);

        tvAppName3.setText(appList.get(thirdIndex).getAppName());
        tvAppDescription3.setText(appList.get(thirdIndex).getDescription());
        File imgFile = new File(appUtils.getIconDirectory(), appList.get(thirdIndex).getAppIcon());

        if (imgFile.exists()) {
            if (storageGranted) {
                Glide.with(MoreAppActivity.this).load(imgFile).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivMoreApp3);
            } else {
                Glide.with(MoreAppActivity.this).load(AppConstants.ICON_BASE_URL + appList.get(thirdIndex).getAppIcon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivMoreApp3);
            }
        } else {
            Glide.with(MoreAppActivity.this).load(AppConstants.ICON_BASE_URL + appList.get(thirdIndex).getAppIcon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivMoreApp3);
            Glide.with(MoreAppActivity.this).asBitmap().load(AppConstants.ICON_BASE_URL + appList.get(thirdIndex).getAppIcon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(new MoreAppThirdImageSaveTarget(MoreAppActivity.this));
        }
    }

    private void bindAppFour() {
        bindAppThree();
        ImageView ivMoreApp4 = findViewById(R.id.iv_app_image_4);
        TextView tvAppName4 = findViewById(R.id.tv_app_name_4);
        TextView tvAppDescription4 = findViewById(R.id.tv_app_description_4);

        tvAppName4.setText(appList.get(fourthIndex).getAppName());
        tvAppDescription4.setText(appList.get(fourthIndex).getDescription());

        File imgFile = new File(appUtils.getIconDirectory(), appList.get(fourthIndex).getAppIcon());

        if (imgFile.exists()) {
            if (storageGranted) {
                Glide.with(MoreAppActivity.this).load(imgFile).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivMoreApp4);
            } else {
                Glide.with(MoreAppActivity.this).load(AppConstants.ICON_BASE_URL + appList.get(fourthIndex).getAppIcon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivMoreApp4);
            }
        } else {
            Glide.with(MoreAppActivity.this).load(AppConstants.ICON_BASE_URL + appList.get(fourthIndex).getAppIcon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivMoreApp4);
            Glide.with(MoreAppActivity.this).asBitmap().load(AppConstants.ICON_BASE_URL + appList.get(fourthIndex).getAppIcon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(new MoreAppFourthImageSaveTarget(MoreAppActivity.this));
        }
    }

    /**
     * Last link of the chain; it reaches index 4, which matches the case-5 layout.
     */
    private void bindAppFive() {
        bindAppFour();
        ImageView ivMoreApp5 = findViewById(R.id.iv_app_image_5);
        TextView tvAppName5 = findViewById(R.id.tv_app_name_5);
        TextView tvAppDescription5 = findViewById(R.id.tv_app_description_5);

        tvAppName5.setText(appList.get(fifthIndex).getAppName());
        tvAppDescription5.setText(appList.get(fifthIndex).getDescription());

        File imgFile = new File(appUtils.getIconDirectory(), appList.get(fifthIndex).getAppIcon());
        if (imgFile.exists()) {
            if (storageGranted) {

                Glide.with(MoreAppActivity.this).load(imgFile).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivMoreApp5);
            } else {
                Glide.with(MoreAppActivity.this).load(AppConstants.ICON_BASE_URL + appList.get(fifthIndex).getAppIcon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivMoreApp5);
            }
        } else {
            Glide.with(MoreAppActivity.this).load(AppConstants.ICON_BASE_URL + appList.get(fifthIndex).getAppIcon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivMoreApp5);
            Glide.with(MoreAppActivity.this).asBitmap().load(AppConstants.ICON_BASE_URL + appList.get(fifthIndex).getAppIcon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(new MoreAppFifthImageSaveTarget(MoreAppActivity.this));
        }
    }

    /**
     * Card N opens the rate-us link followed by the package of appList entry N-1. A missing entry,
     * or no app able to handle the intent, throws an exception that is caught and only printed.
     */
    public void OnCardClick(View v) {
        Intent browserIntent;
        String appLink = "";
        try {
            switch (v.getId()) {
                case R.id.card_1:
                    appLink = getString(R.string.rate_us_link) + appList.get(0).getAppPackage();
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
                    startActivity(browserIntent);
                    break;
                case R.id.card_2:
                    appLink = getString(R.string.rate_us_link) + appList.get(1).getAppPackage();
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
                    startActivity(browserIntent);
                    break;
                case R.id.card_3:
                    appLink = getString(R.string.rate_us_link) + appList.get(2).getAppPackage();
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
                    startActivity(browserIntent);
                    break;
                case R.id.card_4:
                    appLink = getString(R.string.rate_us_link) + appList.get(3).getAppPackage();
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
                    startActivity(browserIntent);
                    break;
                case R.id.card_5:
                    appLink = getString(R.string.rate_us_link) + appList.get(4).getAppPackage();
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
                    startActivity(browserIntent);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the header back button and the back button on the empty-state panel act like the system
     * back key.
     */
    @OnClick({R.id.ll_back, R.id.no_back})
    public void setHomeBack() {
        onBackPressed();
    }

    /**
     * Any failure closes the spinner and is logged. Only a first-load failure swaps the list for
     * the no-data panel; a failed append leaves the current list and noMoreRecords unchanged.
     */
    @Override
    public void onError(String response, int requestType, ItemSelection itemTracking) {
        if (progressDialog.isShowing())
            progressDialog.dismiss();

        appUtils.logError(application.getBaseUrl(), response, "OnErrorFind", itemTracking);

        if (requestType == 1) {
            ll_no_data.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(String response, int requestType, ItemSelection itemTracking) {
        // Clears every empty-state panel before parsing; the branches below may show one of them
        // again.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        ll_no_internet.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        ll_no_record.setVisibility(View.GONE);
        AppModel appObject;

        if (progressDialog.isShowing())
            progressDialog.dismiss();
        // Cleared before parsing so that another page may be requested; a "no record found" reply
        // sets it again.
        noMoreRecords = false;
        swipeRefreshLayout.setRefreshing(false);
        // The card layouts refresh through their own swipe view (MoreAppSwipeRefreshListener).
        if (swipeMoreApp != null)
            swipeMoreApp.setRefreshing(false);

        switch (requestType) {
            case 1:
                try {
                    // The reply is compared with the quoted text, quote marks included, in any
                    // case; for example, "No Record Found" wrapped in quotes matches.
                    if (response.toLowerCase().equalsIgnoreCase("\"no record found\"")) {
                        noMoreRecords = true;
                        ll_no_record.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                    } else {
                        // A first load wipes the stored apps and the cache before parsing, so if
                        // parsing fails partway, the database keeps only the rows inserted so far.
                        jsonArray = new JsonArrayReader(response);
                        appList = new ArrayList<>();
                        appList.clear();
                        appsDbHelper.deleteAllApps();
                        appUtils.clearCache();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            currentJsonObject = jsonArray.getObject(i);
                            // Null entries are skipped and do not count toward appCount.
                            if (currentJsonObject != null) {
                                appObject = new AppModel();
                                appObject.id = currentJsonObject.getInt("Assignapp_ID");
                                appObject.assignAppPackage = currentJsonObject.getString("Assignapp_Package");
                                appObject.appName = currentJsonObject.getString("App_Name");
                                appObject.appPackage = currentJsonObject.getString("App_Package");
                                appObject.appLink = currentJsonObject.getString("App_Link");
                                appObject.appIcon = currentJsonObject.getString("App_Icon");
                                appObject.priorityId = currentJsonObject.getString("PriorityID");
                                appObject.description = currentJsonObject.getString("Description");
                                appObject.entryDate = currentJsonObject.getString("EntryDate");

                                // Each parsed app is written to the database and added to the
                                // list, so the next launch shows it without a request. For
                                // example, 10 objects with one null add 9 rows and raise appCount
                                // by 9.
                                appsDbHelper.insertApp(appObject.id, appObject.assignAppPackage, appObject.appName, appObject.appPackage, appObject.appLink, appObject.appIcon, appObject.priorityId, appObject.description, appObject.entryDate);
                                appList.add(appObject);
                                appCount = appCount + 1;
                            }
                        }

                        // displayApps then picks the grid or a card layout from the new size; an
                        // empty array shows neither.
                        if (appList != null)
                            displayApps();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse error is logged with the exception text and shown as the no-data
                    // panel.
                    appUtils.logError(application.getBaseUrl(), e.toString(), "OnResultOut", itemTracking);
                    ll_no_data.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }

                break;
            case 2:
                try {
                    // No more rows: the list stays unchanged and noMoreRecords blocks further
                    // paging until the next successful reply clears it.
                    if (response.toLowerCase().equalsIgnoreCase("\"no record found\"")) {
                        noMoreRecords = true;
                    } else {
                        // Appends without clearing the database, so the rows from earlier pages
                        // are kept.
                        jsonArray = new JsonArrayReader(response);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            currentJsonObject = jsonArray.getObject(i);

                            if (currentJsonObject != null) {
                                appObject = new AppModel();

                                appObject.id = currentJsonObject.getInt("Assignapp_ID");
                                appObject.assignAppPackage = currentJsonObject.getString("Assignapp_Package");
                                appObject.appName = currentJsonObject.getString("App_Name");
                                appObject.appPackage = currentJsonObject.getString("App_Package");
                                appObject.appLink = currentJsonObject.getString("App_Link");
                                appObject.appIcon = currentJsonObject.getString("App_Icon");
                                appObject.priorityId = currentJsonObject.getString("PriorityID");
                                appObject.description = currentJsonObject.getString("Description");
                                appObject.entryDate = currentJsonObject.getString("EntryDate");

                                appsDbHelper.insertApp(appObject.id, appObject.assignAppPackage, appObject.appName, appObject.appPackage, appObject.appLink, appObject.appIcon, appObject.priorityId, appObject.description, appObject.entryDate);
                                appList.add(appObject);
                                appCount = appCount + 1;
                            }

                        }
                        // If the cards were shown instead of the grid, adapter is null here; the
                        // exception is caught and logged below.
                        adapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed append is only logged; the rows already shown stay in place.
                    appUtils.logError(application.getBaseUrl(), e.toString(), "OnResultOut", itemTracking);
                }

                break;
        }
    }

    /**
     * Accepts an OK result for the storage request code as a grant and redraws, so icons can load
     * from saved files.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK && requestCode == permissionRequestCode) {
            storageGranted = true;
            displayApps();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Only one permission is requested, so exactly one result is expected. With an empty
            // list there is nothing to redraw yet; the grant is kept for the later display.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Stored before the size check so that a later displayApps can use saved files.
                storageGranted = true;
                if (appList.size() > 0) {
                    displayApps();
                }
            } else {
                // Dialog only when the system will no longer ask for the permission itself
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // The buttons are handled by separate listener classes that receive this
                    // activity.
                    builder.setTitle(getString(R.string.permission)).setMessage(getString(R.string.storage_permission)).setCancelable(true).setPositiveButton("ok", new MoreAppPermissionDialogListener(MoreAppActivity.this)).setNegativeButton("cancel", new MoreAppDialogDismissListener(MoreAppActivity.this));
                    builder.show();
                }
            }
        }
    }

    /**
     * Both retry controls rerun the full load, reading the database first and using the network
     * only when it is empty.
     */
    @OnClick({R.id.ll_retry1, R.id.bt_retry})
    public void setRetry() {
        loadApps();
    }
}
