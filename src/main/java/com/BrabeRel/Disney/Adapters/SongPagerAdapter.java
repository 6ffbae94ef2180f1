/*
 * Supplies the four pages and their tab titles for the audio picker. Positions 1, 2 and 3 map to
 * the album, artist and year fragments, and every other position maps to the all-songs fragment.
 * Each fragment gets the callback that is set when getItem runs.
 */
package com.BrabeRel.Disney.Adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.callback.ItemCallback;
import com.BrabeRel.Disney.Fragments.Audio.SongAlbumFragment;
import com.BrabeRel.Disney.Fragments.Audio.SongAllFragment;
import com.BrabeRel.Disney.Fragments.Audio.SongArtistFragment;
import com.BrabeRel.Disney.Fragments.Audio.SongYearFragment;

/**
 * The four tabs of the local audio picker. callback must be set before the pager asks for pages.
 */
public class SongPagerAdapter extends FragmentPagerAdapter {
    /**
     * Read only when a page is created; setting it later does not reach pages that already exist.
     */
    public ItemCallback callback;
    Context context;

    public SongPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * FragmentPagerAdapter calls this only for pages it does not already hold, so each fragment is
     * normally created once.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return SongAlbumFragment.newInstance(callback);
            case 2:
                return SongArtistFragment.newInstance(callback);
            case 3:
                return SongYearFragment.newInstance(callback);
            default:
                // Covers position 0 and any position outside 1 to 3.
                return SongAllFragment.newInstance(callback);
        }
    }

    @Override
    public int getCount() {
        // Must agree with the switches, which give distinct pages only for positions 0 to 3.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 1:
                return SongAlbumFragment.title;
            case 2:
                return SongArtistFragment.title;
            case 3:
                return SongYearFragment.title;
            default:
                return SongAllFragment.title;
        }
    }
}
