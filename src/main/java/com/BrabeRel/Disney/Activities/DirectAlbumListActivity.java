/*
 * Lists albums read from the local AlbumDatabase for the ids passed in the launching intent under
 * "ID_LIST". onCreate sets the shared song-list layout, binds the annotated views and requests a
 * banner ad. It then calls initData before initViews, because initViews reads the idList and
 * dbHelper that initData sets. updateAdapter wraps the albums field in a new AlbumAdapter, and
 * back navigation goes to NavigationDrawerActivity instead of the previous screen.
 */
package com.BrabeRel.Disney.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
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
import com.BrabeRel.Disney.ModelClass.AlbumModel;
import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.data.local.db.AlbumDatabase;

import java.util.ArrayList;

public class DirectAlbumListActivity extends BaseThemeActivity {
    ArrayList<Integer> idList = new ArrayList<>();
    @BindView(R.id.lv_main)
    ListView lv_main;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.iv_back_home)
    ImageView iv_back_home;
    @BindView(R.id.tv_header_name)
    TextView tv_header_name;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.swipe_refresh_song)
    SwipeRefreshLayout swipe_refresh_song;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.iv_search_canclce)
    ImageView iv_search_cancle;
    @BindView(R.id.et_search)
    EditText et_search;
    AlbumAdapter albumAdapter;
    @BindView(R.id.linearlayout)
    LinearLayout linearLayout;
    AlbumDatabase dbHelper;
    AppUtils connectionUtil;
    ArrayList<AlbumModel> albums;

    Filter albumFilter;
    private AdView adView;

    private void initData() {
        // Requires the intent to carry extras; the list read here replaces the empty list the
        // field starts with.
        idList = getIntent().getExtras().getIntegerArrayList("ID_LIST");
        dbHelper = new AlbumDatabase(this);
        connectionUtil = new AppUtils(this);
        lv_main.setDivider(null);
        lv_main.setTextFilterEnabled(false);
        // Pull-to-refresh is handed to a listener object that receives this activity.
        swipe_refresh_song.setOnRefreshListener(new DirectAlbumListRefreshListener(this));
    }

    @OnClick(R.id.iv_back_home)
    public void setIv_back_home() {
        onBackPressed();
    }

    private void initViews() {

        tv_header_name.setText(R.string.album_list_header);
        iv_back_home.setImageResource(R.drawable.btn_home);
        iv_back_home.setPadding(10, 7, 7, 7);
        iv_search.setVisibility(View.GONE);
        // getAlbums takes the whole id list; this must follow initData, which creates dbHelper and
        // reads idList.
        albums = dbHelper.getAlbums(idList);
        updateAdapter();

    }

    /**
     * Builds a new adapter on each call rather than updating the old one, so albumFilter comes
     * from the adapter currently on the list; albums must be set before calling.
     */
    public void updateAdapter() {
        albumAdapter = new AlbumAdapter(albums, this);
        albumFilter = albumAdapter.createAlbumFilter();
        lv_main.setAdapter(albumAdapter);
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, NavigationDrawerActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing NavigationDrawerActivity in the task and
        // clears the activities above it, and finish() removes this one as well.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_list);
        // Binding fills the @BindView fields that initData and initViews use, so it must come
        // before them.
        ButterKnife.bind(this);
        adView = findViewById(R.id.adView);
        AdRequest mAdRequest = new AdRequest.Builder().build();
        adView.loadAd(mAdRequest);
        initData();

        initViews();
    }

}
