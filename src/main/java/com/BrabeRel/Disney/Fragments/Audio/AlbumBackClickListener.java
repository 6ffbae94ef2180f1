/*
 * Sends a tap on the album view's back button to the fragment's setBack, which hides the song list
 * and shows the album grid again.
 */
package com.BrabeRel.Disney.Fragments.Audio;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlbumBackClickListener extends DebouncingOnClickListener {
    final SongAlbumFragment_ViewBinding binding;
    final SongAlbumFragment fragment;

    AlbumBackClickListener(SongAlbumFragment_ViewBinding binding, SongAlbumFragment target) {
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
