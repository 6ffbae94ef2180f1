/*
 * Passes the song at the tapped row to the static callback set by SongYearFragment.newInstance.
 */
package com.BrabeRel.Disney.Fragments.Audio;

import android.view.View;
import android.widget.AdapterView;

class YearSongClickListener implements AdapterView.OnItemClickListener {
    final SongYearFragment fragment;

    YearSongClickListener(SongYearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Row i matches songs because the list adapter was built from that same list.
        SongYearFragment.listener.onItemSelected(fragment.songs.get(i));
    }
}
