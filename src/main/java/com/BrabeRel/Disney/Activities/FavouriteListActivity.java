/*
 * Lists the favourite songs read from AlbumDatabase, with a search bar over the list. onCreate
 * sets the layout, loads a banner ad, binds views with ButterKnife and then calls loadFavourites.
 * onResume calls loadFavourites again, so the list is reread each time the screen comes back. An
 * adapter is built only when the store returns at least one song; otherwise the ListView shows
 * ll_nodata as its empty view. The header row ll_main and the search row ll_search swap
 * visibility, and the search text is cleared when the search row closes.
 */
package com.BrabeRel.Disney.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BrabeRel.Disney.Adapters.SongListAdapter;
import com.BrabeRel.Disney.Application.BaseThemeActivity;
import com.BrabeRel.Disney.ModelClass.SongModel;
import com.BrabeRel.Disney.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.data.local.db.AlbumDatabase;

import java.util.ArrayList;

public class FavouriteListActivity extends BaseThemeActivity {
    @BindView(R.id.tv_header_name)
    TextView tv_header_name;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.lv_song_activity)
    ListView listView;

    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    SongListAdapter adapter;
    InputMethodManager imm;
    View focused;

    Filter filter;
    /**
     * Replaced wholesale by the store's result on each loadFavourites call.
     */
    ArrayList<SongModel> songs = new ArrayList<>();
    AlbumDatabase favouriteStore;
    private AdView adView;

    private void loadFavourites() {

        favouriteStore = new AlbumDatabase(this);
        tv_header_name.setText(R.string.favourite_song_header);
        listView.setEmptyView(ll_nodata);
        listView.setDivider(null);

        songs = favouriteStore.getFavouriteSongs();

        // A song count of zero leaves the adapter unset so the empty view shows. Any exception
        // here, such as one from a null list, also ends with no adapter and the empty view.
        try {
            if (songs.size() > 0) {
                setupAdapter();
            }
        } catch (Exception e) {
            listView.setAdapter(null);
            listView.setEmptyView(ll_nodata);
        }
    }

    @OnClick(R.id.iv_search_back)
    public void SetSearchBack() {
        hideKeyboard();
        ll_main.setVisibility(View.VISIBLE);
        ll_search.setVisibility(View.GONE);
        et_search.setText("");
    }

    public void setupAdapter() {
        adapter = new SongListAdapter(songs, this);
        filter = adapter.createFilter();
        listView.setAdapter(adapter);
        et_search.addTextChangedListener(new FavouriteSearchWatcher(this));
    }

    public void hideKeyboard() {
        focused = getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (focused != null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }

    }

    public void showKeyboard() {
        focused = getCurrentFocus();
        if (focused != null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_list);

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Bound fields stay null until this call, so loadFavourites, which uses tv_header_name and
        // listView, must come after it. adView is looked up by hand because it has no @BindView.
        ButterKnife.bind(this);

        loadFavourites();
    }

    @OnClick(R.id.btn_back)
    public void setBackButton() {
        onBackPressed();
    }

    @OnClick(R.id.iv_back_home)
    public void setIvBack() {
        onBackPressed();
    }

    @OnClick(R.id.iv_search_canclce)
    public void setSearchCancel() {
        // Cancel works in two steps: with text present it only clears the text, and with the field
        // already empty it closes the search row.
        if (et_search.getText().toString().matches("")) {
            SetSearchBack();
        } else {
            et_search.setText("");
        }
    }

    @OnClick(R.id.iv_search)
    public void setSearchLayout() {
        ll_main.setVisibility(View.GONE);
        ll_search.setVisibility(View.VISIBLE);
        et_search.requestFocus();
        showKeyboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadFavourites();
        try {
            adapter.notifyDataSetChanged();
            adapter = null;
        } catch (Exception e) {
            // adapter is null when there are no favourites
        }
    }
}
