/*
 * Sends a tap on the artist view's back button to the fragment's setBack, which hides the song
 * list and shows the artist grid again.
 */
package com.BrabeRel.Disney.Fragments.Audio;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArtistBackClickListener extends DebouncingOnClickListener {
    final SongArtistFragment_ViewBinding binding;
    final SongArtistFragment fragment;

    ArtistBackClickListener(SongArtistFragment_ViewBinding binding, SongArtistFragment target) {
        this.binding = binding;
        this.fragment = target;
    }

    /**
     * ButterKnife's debouncing base class calls doClick, dropping rapid repeat taps.
     */
    @Override
    public void doClick(View view) {
        fragment.setBack();
    }
}
