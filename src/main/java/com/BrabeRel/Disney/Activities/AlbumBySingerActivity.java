/*
 * Searches albums by singer name: typed text fetches suggestions for the dropdown, a submitted
 * search loads the first page from the server, and further pages are appended, with every album
 * also cached per query for offline use. startSearch calls loadFirstPage with method code 1, and
 * loadMore uses code 2. onResult switches on that code to either replace the list or append to it.
 * offset counts albums received since the search began and is sent as the start of the next page.
 * loading is set while a request is pending and cleared in onResult and onError.
 */
package com.BrabeRel.Disney.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback.ResultCallback;
import lyrics.core.app.callback.SuggestionCallback;
import app.data.local.db.AlbumDatabase;
import parser.json.JsonArrayReader;
import parser.json.JsonObjectReader;
import lib.json.JsonParser;
import lyrics.core.app.task.AlbumListTask;
import lyrics.core.app.task.SuggestionTask;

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

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AlbumBySingerActivity extends BaseThemeActivity implements ResultCallback, SuggestionCallback {
   private AdView adView;
    @BindView(R.id.ll_empty_display)
    LinearLayout ll_empty_display;
    @BindView(R.id.lv_album_list)
    ListView listView;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ac_textview)
    AutoCompleteTextView ac_textview;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;

    ArrayAdapter<String> suggestionAdapter;

    AppUtils appHelper;
    MyApplication myApplication;
    AlbumDatabase cacheStore;
    AlbumAdapter albumAdapter;
    SuggestionTask fetchTask;
    ProgressDialog progressDialog;
    JsonObjectReader currentJsonObject;
    JsonArrayReader currentJsonArray;

    StringBuilder keyBuilder;
    LayoutInflater layoutInflater;
    InputMethodManager inputMethodManager;
    View footerView;
    String specialChars = "~#^|$%&*!-+/*90_={}()@`";
    /**
     * Trimmed text of the last submitted search; used both as the request parameter and as the
     * cache key.
     */
    String query = "";

    List<String> suggestions;
    ArrayList<AlbumModel> albums;
    View focusedView;

    /**
     * Reset to 0 by startSearch and raised by one per parsed album, so it equals the number of
     * albums loaded for the current query.
     */
    int offset = 0;
    /**
     * Set when a request starts and cleared when a reply or error arrives; the no-record branch of
     * case 2 and loadCachedAlbums leave it true.
     */
    boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_by_singer);
        ButterKnife.bind(this);

        // The banner ad is requested before the views and search box are set up.
        adView = findViewById ( R.id.adView );
        AdRequest adRequest = new AdRequest.Builder ().build ();
        adView.loadAd ( adRequest );

        initViews();

        setupSearchBox();
        // Set false while this screen is open; onBackPressed sets it true when the screen is left.
        AppConstants.singerSearchClosed = false;

    }

    /**
     * Builds one AlbumModel from a reply object. Text fields that may hold markup or entities go
     * through Html.fromHtml and back to plain strings; dates, ratings, genre, country and similar
     * fields are copied unchanged. Album_ID is read as an int.
     */
    private AlbumModel parseAlbum(JsonObjectReader jsonObject) {
        AlbumModel albumModel = new AlbumModel();

        albumModel.Album_ID = jsonObject.getInt("Album_ID");
        albumModel.Album_Name = (Html.fromHtml(jsonObject.getString("Album_Name"))).toString();
        albumModel.Language = (Html.fromHtml(jsonObject.getString("Language"))).toString();
        albumModel.Actors_Actresses = (Html.fromHtml(jsonObject.getString("Actors_Actresses"))).toString();
        albumModel.Artist = (Html.fromHtml(jsonObject.getString("Artist"))).toString();
        albumModel.Release_Date = jsonObject.getString("Release_Date");
        albumModel.Rated = jsonObject.getString("Rated");
        albumModel.Runtime = jsonObject.getString("Runtime");
        albumModel.Genre = jsonObject.getString("Genre");
        albumModel.Director = (Html.fromHtml(jsonObject.getString("Director"))).toString();
        albumModel.Writer = (Html.fromHtml(jsonObject.getString("Writer"))).toString();
        albumModel.Plot = (Html.fromHtml(jsonObject.getString("Plot"))).toString();
        albumModel.Country = jsonObject.getString("Country");
        albumModel.Awards = jsonObject.getString("Awards");
        albumModel.Metascore = jsonObject.getString("Metascore");
        albumModel.Modified_Date = jsonObject.getString("Modified_Date");
        albumModel.Update_Song_Date = jsonObject.getString("Update_Song_Date");

        return albumModel;
    }

    /**
     * Without a network nothing is requested and the dropdown keeps its current entries. The
     * callback is set before execute, so the reply reaches onSuggestions.
     */
    void fetchSuggestions(String newQuery) {
        if(appHelper.isNetworkAvailable()) {
            fetchTask = new SuggestionTask(this, newQuery);
            fetchTask.callback = this;
            fetchTask.execute();
        }
    }

    @OnClick(R.id.iv_search_canclce)
    public void setClearText()
    {
        ac_textview.setText("");
    }

    final void startSearch() {
        // At least two characters are needed after trimming: for example, " a " trims to "a",
        // length 1, and only the error message is shown.
        if(ac_textview.getText().toString().trim().length() < 2) {
            appHelper.showMessage(
                    linearLayout,
                    getResources().getString(R.string.singer_name_error));
        } else {
            hideKeyboard();
            query = ac_textview.getText().toString().trim();
            if(appHelper.isNetworkAvailable()) {
                // Resetting offset makes the first request start at "0"; loading blocks a second
                // page request while this one runs.
                offset = 0;
                loading = true;
                loadFirstPage();
                // The dialog is shown after the task starts and is dismissed in onResult or
                // onError.
                progressDialog.show();
            } else {
                // Offline: cached albums for this query are shown if any exist, and a message is
                // shown either way.
                progressDialog.dismiss();
                loadCachedAlbums();
                appHelper.showMessage(
                        linearLayout,
                        getResources().getString(R.string.no_internet));
            }
        }
    }

    private void initViews() {
        myApplication = (MyApplication) getApplication();
        appHelper = new AppUtils(this);
        cacheStore = new AlbumDatabase(this);

        ll_main.setVisibility(View.GONE);
        ll_search.setVisibility(View.VISIBLE);
        layoutInflater = getLayoutInflater();
        suggestions = new ArrayList<>();

        // Inflated once and hidden; loadMore shows it while a page is loading, and onError or the
        // end of the results hides it.
        footerView = layoutInflater.inflate(R.layout.footer_listview, null);
        footerView.setVisibility(View.GONE);

        progressDialog = new ProgressDialog(this, R.style.ProgressDialogTheme);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setIndeterminate(false);

        keyBuilder = new StringBuilder();
    }

    private void setupSearchBox() {
        albums = new ArrayList<>();

        InputFilter filter = new AlbumBySingerInputFilter(AlbumBySingerActivity.this);
        ac_textview.setHint(getResources().getString(R.string.singer_hint));
        ac_textview.setSingleLine(true);
        ac_textview.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        ac_textview.setFilters(new InputFilter[]{filter});
        ac_textview.setOnEditorActionListener(new AlbumBySingerEditorActionListener(AlbumBySingerActivity.this));
        ac_textview.addTextChangedListener(new AlbumBySingerTextWatcher(AlbumBySingerActivity.this));
    }

    /**
     * Replaces the album list with the cached rows for the query; the list view is rebuilt only
     * when the cache has at least one album.
     */
    private void loadCachedAlbums() {
        albums = cacheStore.getAlbums(query);

        if(albums.size() > 0) {
            loading = true;
            showAlbums();
        }
    }

    /**
     * Asks for the next page starting at offset. Offline, it only hides the footer and leaves
     * loading unchanged.
     */
    final void loadMore() {
        if(appHelper.isNetworkAvailable()) {
            footerView.setVisibility(View.VISIBLE);
            loading = true;
            // Method code 2 sends the reply to the append branch of onResult. offset continues from
            // the number of albums already loaded.
            AlbumListTask albumListTask = new AlbumListTask(this, query, Integer.toString(offset), 2);
            albumListTask.callback = this;
            albumListTask.execute();
        } else
            footerView.setVisibility(View.GONE);
    }

    private void loadFirstPage() {
        // Method code 1 sends the reply to the replace branch of onResult.
        AlbumListTask albumListTask = new AlbumListTask(this, query, Integer.toString(offset), 1);
        albumListTask.callback = this;
        albumListTask.execute();
    }

    /**
     * A new adapter is built on the current albums list each time. The footer is added only when
     * none exists yet, so repeated calls do not stack footers; passing false makes it not
     * selectable.
     */
    private void showAlbums() {
        ac_textview.dismissDropDown();
        listView.setVisibility(View.VISIBLE);
        ll_empty_display.setVisibility(View.GONE);

        albumAdapter = new AlbumAdapter(albums, this);
        listView.setAdapter(albumAdapter);
        if(listView.getFooterViewsCount() <= 0)
            listView.addFooterView(footerView, null, false);
        listView.setOnScrollListener(new AlbumBySingerScrollListener(AlbumBySingerActivity.this));
    }

    /**
     * The adapter is rebuilt from the current suggestions list, and the item click listener is
     * attached again on each call.
     */
    private void showSuggestions() {
        suggestionAdapter = new ArrayAdapter<>(this, R.layout.single_raw_suggestion, suggestions);
        ac_textview.setAdapter(suggestionAdapter);
        ac_textview.showDropDown();
        ac_textview.setOnItemClickListener(new AlbumBySingerItemClickListener(AlbumBySingerActivity.this));

    }

    /**
     * getCurrentFocus can return null when nothing has focus, and then the keyboard is left as it
     * is.
     */
    private void hideKeyboard() {
        focusedView = (this).getCurrentFocus();

        if (focusedView != null) {
            inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    @Override
    public void onSuggestions(String result, String typedText) {
        Log.d("mSuggestion_task", "response: " + typedText);
        try {
            // Expected shape: an object under "toplevel" holding the array "CompleteSuggestion",
            // each element with a "suggestion" object whose "data" is the text. The list is
            // cleared before the null check, so a reply without "toplevel" empties the list but
            // leaves the adapter unchanged.
            currentJsonObject = JsonParser.parse(result).getObject( "toplevel" );
            suggestions.clear();
            if(currentJsonObject != null) {
                currentJsonArray = currentJsonObject.getArray( "CompleteSuggestion" );
                for (int i = 0; i < currentJsonArray.length(); i++) {
                    // This local shadows the field of the same name inside the loop.
                    JsonObjectReader currentJsonObject = currentJsonArray.getObject( i ).getObject( "suggestion" );
                    // The suggestion text is lowercased and matched against the typed text; only
                    // non-empty results are kept, after HTML decoding.
                    String suggestion = appHelper.matchSuggestion(
                            currentJsonObject.getString( "data" ).toLowerCase(), typedText).trim();

                    if( suggestion.length() > 0 ) {
                        suggestions.add( (Html.fromHtml( suggestion )).toString() );
                    }
                }

                // drop duplicates while keeping the original order
                if( suggestions.size() > 0 ) {
                    // A LinkedHashSet keeps the first occurrence in its original place: for
                    // example, ["abc", "abd", "abc"] becomes ["abc", "abd"].
                    Set<String> set = new LinkedHashSet<>();
                    set.addAll( suggestions);
                    suggestions.clear();
                    suggestions.addAll( set );
                }

                if( suggestions.size() > 0 ) {
                    showSuggestions();
                } else {
                    // With no suggestions the adapter is removed, so old entries no longer appear.
                    ac_textview.setAdapter(null);
                }
            }
        } catch (Exception e) {
            // Any failure while parsing is only printed; the dropdown keeps its current state.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String response, int method, ItemSelection itemSelection) {
        appHelper.logError(
                myApplication.getBaseUrl(), response, "OnError", itemSelection);
        footerView.setVisibility(View.GONE);
        progressDialog.dismiss();
        loading = false;
    }

    @Override
    public void onResult(String response, int method, ItemSelection itemSelection) {
        progressDialog.dismiss();
        loading = false;

        switch (method) {
            case 1:
                // The server reports an empty result as a JSON string literal, quotes included,
                // compared here in lowercase. In case 1 the method returns, leaving the list and
                // cache as they were.
                if (response.toLowerCase().equals("\"no record found\"")) {
                    appHelper.showMessage(
                            linearLayout,
                            getResources().getString(R.string.no_match_record_found));
                    return;
                }

                try {
                    // The old list and this query's cached rows are cleared only once a real page
                    // has arrived, so the cache then holds the latest first page plus any later
                    // pages.
                    albums.clear();
                    cacheStore.deleteAlbums(query);
                    currentJsonArray = new JsonArrayReader(response);

                    for (int i = 0; i < currentJsonArray.length(); i++) {
                        currentJsonObject = currentJsonArray.getObject(i);
                        if (currentJsonObject != null) {
                            AlbumModel album = parseAlbum(currentJsonObject);
                            albums.add(album);
                            cacheStore.insertAlbum(album, query);
                            // Only non-null entries count: for example, a first page of 10 albums
                            // leaves offset at 10, which loadMore sends as the next start.
                            offset++;
                        }
                    }

                    showAlbums();

                } catch (Exception e) {
                    e.printStackTrace();
                    appHelper.logError(
                            myApplication.getBaseUrl(), e.toString(),
                            "OnResult -> case Constant.LOAD_FROM_SERVER_METHOD:", itemSelection);
                }
                break;

            case 2:
                // No more pages: the footer is hidden and loading stays true.
                if (response.toLowerCase().equals("\"no record found\"")) {
                    appHelper.showMessage(
                            linearLayout,
                            getResources().getString(R.string.no_match_record_found));
                    loading = true;
                    footerView.setVisibility(View.GONE);
                    return;
                }

                try {
                    currentJsonArray = new JsonArrayReader(response);
                    for (int i = 0; i < currentJsonArray.length(); i++) {
                        currentJsonObject = currentJsonArray.getObject(i);
                        if (currentJsonObject != null) {
                            AlbumModel album = parseAlbum(currentJsonObject);
                            albums.add(album);
                            cacheStore.insertAlbum(album, query);
                            offset++;
                        }
                    }

                    // Saves the first visible row and its pixel top, then restores them after
                    // resetting the adapter, so appended rows do not move the view. For example,
                    // row 12 at top -40 returns to row 12 at -40.
                    int index = listView.getFirstVisiblePosition();
                    View v = listView.getChildAt(0);
                    int top = (v == null) ? 0 : (v.getTop());
                    listView.setAdapter(albumAdapter);
                    albumAdapter.notifyDataSetChanged();
                    listView.setSelectionFromTop(index, top);

                } catch (Exception e) {
                    e.printStackTrace();
                    appHelper.logError(
                            myApplication.getBaseUrl(), e.toString(),
                            "OnResult -> case Constant.LOAD_MORE_DATA_METHOD:", itemSelection);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A non-empty search box is cleared on the first back press; only a back press with empty
        // text leaves the screen and sets the closed flag.
        if( (ac_textview.getText().toString()).length() > 0 ) {
            Log.d("mSuggestion_task", "Last type: " + ac_textview.getText().toString());
            ac_textview.setText("");
        } else {
            super.onBackPressed();
            AppConstants.singerSearchClosed = true;
        }
    }

    @OnClick(R.id.iv_search_back)
    public void setBack()
    {
        onBackPressed();
    }



}
