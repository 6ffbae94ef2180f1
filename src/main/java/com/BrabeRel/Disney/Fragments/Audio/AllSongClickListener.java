/*
 * Passes the song at the tapped row of the full list to the static callback set by
 * SongAllFragment.newInstance.
 */
package com.BrabeRel.Disney.Fragments.Audio;

import android.view.View;
import android.widget.AdapterView;

class AllSongClickListener implements AdapterView.OnItemClickListener {
    final SongAllFragment fragment;

    AllSongClickListener(SongAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Row i matches songs because the list adapter was built from that same list.
        SongAllFragment.listener.onItemSelected(fragment.songs.get(i));
    }
}
