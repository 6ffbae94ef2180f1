/*
 * Handles a tap on an album row. If the interstitial is loaded, it shows the ad and records the
 * position so AlbumAdClosedListener can open the song list afterwards. Otherwise it opens
 * SongListActivity at once, passing the position and the album as extras.
 */
package com.BrabeRel.Disney.Adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.BrabeRel.Disney.Activities.SongListActivity;

/*
 * Internal class representing the Click Listener inflated view list item
 * */

class AlbumClickListener implements View.OnClickListener {

    final AlbumAdapter adapter;
    final int position;

    AlbumClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.interstitialAd.isLoaded()) {
            adapter.interstitialAd.show();
            // Set right after show; the close callback reads it.
            adapter.clickedPosition = position;
        } else {
            Intent songIntent = new Intent(adapter.context, SongListActivity.class);
            songIntent.putExtra("Position", position);
            Bundle bundle = new Bundle();
            bundle.putParcelable("AlbumList", adapter.albums.get(position));
            songIntent.putExtras(bundle);
            adapter.context.startActivity(songIntent);
        }
    }
}
