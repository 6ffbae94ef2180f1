/*
 * Backs a ListView of albums, where each row shows its 1-based number, the album name with its
 * formatted duration, and the artist. An interstitial ad is loaded at construction. Clicks go
 * through AlbumClickListener, which shows the ad if it is ready and otherwise opens the song list;
 * AlbumAdClosedListener opens the song list after the ad closes. AlbumFilter swaps the albums list
 * for a filtered one and keeps the first full list in allAlbums.
 */
package com.BrabeRel.Disney.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BrabeRel.Disney.CustomClass.ads.AdManager;
import com.BrabeRel.Disney.ModelClass.AlbumModel;
import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {
    public Context context;
    /**
     * Row position stored when a click shows the ad; AlbumAdClosedListener reads it back when the
     * ad closes.
     */
    public int clickedPosition;
    /**
     * The list currently displayed; AlbumFilter replaces it with the matching albums.
     */
    ArrayList<AlbumModel> albums;
    /**
     * The full list, which stays null until the first filtering pass copies albums into it.
     */
    ArrayList<AlbumModel> allAlbums;
    InterstitialAd interstitialAd;
    private AppUtils fileUtils;

    private AdManager adManager;
    private int pendingPosition = -1;
    private String lineNumberText, durationText;

    public AlbumAdapter(ArrayList<AlbumModel> albums, Activity context) {
        this.albums = albums;
        this.context = context;
        this.fileUtils = new AppUtils(context);
        adManager = AdManager.getInstance(context);
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_ad_unit_id));
        // The listener gets this adapter so it can read clickedPosition and the current albums
        // when the ad closes.
        interstitialAd.setAdListener(new AlbumAdClosedListener(this, context, albums));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public Filter createAlbumFilter() {
        return new AlbumFilter(this);
    }

    public void reloadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rootView;
        TextView tv_line_number, tv_single_raw, tv_artist_year;
        LinearLayout ll_main_single_raw;

        // A new row is inflated on every call, and the recycled view argument is not used.
        rootView = LayoutInflater.from(context).inflate(R.layout.single_raw_list_cell, parent, false);
        ll_main_single_raw = rootView.findViewById(R.id.ll_main_single_raw);
        tv_single_raw = rootView.findViewById(R.id.tv_single_raw);
        tv_artist_year = rootView.findViewById(R.id.tv_artist_year);
        tv_line_number = rootView.findViewById(R.id.tv_line_number);

        // durationText is a field. If formatting throws, the row shows the previous row's duration,
        // or null for the first.
        try {
            durationText = fileUtils.formatDuration(albums.get(position).getDuration());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Rows are numbered from 1, so position 0 shows "1".
        lineNumberText = String.valueOf(position + 1);
        tv_line_number.setText(lineNumberText);

        tv_single_raw.setText(albums.get(position).getAlbumName() + " (" + durationText + ")");
        tv_artist_year.setText(albums.get(position).getArtist());

        // Each row gets a listener that holds its own position, which indexes albums at click
        // time.
        ll_main_single_raw.setOnClickListener(new AlbumClickListener(this, position));

        return rootView;
    }
}
