/*
 * Passes a song tapped inside an opened artist group to the static callback that
 * SongArtistFragment.newInstance set.
 */
package com.BrabeRel.Disney.Fragments.Audio;

import android.view.View;
import android.widget.AdapterView;

class ArtistSongClickListener implements AdapterView.OnItemClickListener {
    final SongArtistFragment fragment;
    final int position;

    ArtistSongClickListener(SongArtistFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // position, captured when the artist was opened, picks the group; i picks the row within
        // that group.
        SongArtistFragment.listener.onItemSelected(fragment.groups.get(position).get(i));
    }
}
