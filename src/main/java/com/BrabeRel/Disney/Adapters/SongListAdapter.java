/*
 * Adapter for the song list. It builds one row per entry of songs, and each row's tap is handed to
 * SongClickListener with the row's position. The adapter owns one interstitial ad, which starts
 * loading when it is created and can be loaded again through reloadAd; LyricsAdClosedListener gets
 * the adapter and the activity. createFilter returns a SongFilter that works on this adapter's
 * lists.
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

import com.BrabeRel.Disney.ModelClass.SongModel;
import com.BrabeRel.Disney.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * One row per song showing number, name and artist. A tap may show an interstitial before
 * LyricsScrollingActivity opens.
 */
public class SongListAdapter extends BaseAdapter {
    public Context context;
    /**
     * Public and not written anywhere in this class.
     */
    public int clickedPosition;
    ArrayList<SongModel> songs;
    /**
     * SongFilter sets this to the unfiltered list on its first run.
     */
    ArrayList<SongModel> allSongs;
    InterstitialAd interstitialAd;

    public SongListAdapter(ArrayList<SongModel> songs, Activity context) {
        this.songs = songs;
        this.context = context;
        // The ad is created and starts loading here, so it can already be loaded when the first
        // row is tapped.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new LyricsAdClosedListener(this, context));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public Filter createFilter() {
        return new SongFilter(this);
    }

    /**
     * Loads a new ad into the same InterstitialAd; the listener set in the constructor stays
     * attached.
     */
    public void reloadAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public Object getItem(int position) {
        return songs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it refers to a different song after the list is
        // filtered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call; the recycled view passed in is ignored.
        View rootView = LayoutInflater.from(context).inflate(R.layout.single_raw_list_cell, parent, false);
        LinearLayout ll_main_single_raw = rootView.findViewById(R.id.ll_main_single_raw);
        TextView tv_line_number = rootView.findViewById(R.id.tv_line_number);
        TextView tv_single_raw = rootView.findViewById(R.id.tv_single_raw);
        TextView tv_artist_year = rootView.findViewById(R.id.tv_artist_year);

        // Numbering starts at 1 and follows the current list, so the first visible row shows "1"
        // even after a filter.
        tv_line_number.setText(String.valueOf(position + 1));
        tv_single_raw.setText(songs.get(position).getSongName());
        tv_artist_year.setText(songs.get(position).getArtist());

        // The position indexes the current songs list, not allSongs.
        ll_main_single_raw.setOnClickListener(new SongClickListener(this, position));
        return rootView;
    }
}
