/*
 * Passes a song tapped inside an opened album to the static callback that
 * SongAlbumFragment.newInstance set.
 */
package com.BrabeRel.Disney.Fragments.Audio;

import android.view.View;
import android.widget.AdapterView;

class AlbumSongClickListener implements AdapterView.OnItemClickListener {
    final SongAlbumFragment fragment;
    final int position;

    AlbumSongClickListener(SongAlbumFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // position, captured when the album was opened, picks the group; i picks the row within
        // that group.
        SongAlbumFragment.listener.onItemSelected(fragment.groups.get(position).get(i));
    }
}
