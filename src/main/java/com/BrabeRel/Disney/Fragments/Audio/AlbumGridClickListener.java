/*
 * Opens an album when its grid cell is tapped by loading that group's songs, showing the list, and
 * titling it.
 */
package com.BrabeRel.Disney.Fragments.Audio;

import android.view.View;
import android.widget.AdapterView;

class AlbumGridClickListener implements AdapterView.OnItemClickListener {
    final SongAlbumFragment fragment;

    AlbumGridClickListener(SongAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        fragment.showAlbumSongs(i);
        fragment.showSongList();
        // Every group holds at least one song, so get(0) exists; its description is the key the
        // songs were grouped by.
        fragment.tv_song_header.setText(fragment.groups.get(i).get(0).getDescription());
    }
}
