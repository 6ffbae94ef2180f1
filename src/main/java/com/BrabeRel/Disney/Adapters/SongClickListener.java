/*
 * Handles a tap on a song row. When the adapter's interstitial is loaded, it shows the ad and
 * records the position so LyricsAdClosedListener opens the lyrics after the ad closes. Otherwise
 * it opens LyricsScrollingActivity right away, passing the position and the song from the current
 * songs list.
 */
package com.BrabeRel.Disney.Adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.BrabeRel.Disney.Activities.LyricsScrollingActivity;

/*
 * Internal class representing the Click Listener inflated view list item
 * */

class SongClickListener implements View.OnClickListener {

    final SongListAdapter adapter;
    final int position;

    SongClickListener(SongListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.interstitialAd.isLoaded()) {
            adapter.interstitialAd.show();
            adapter.clickedPosition = position;
        } else {
            Intent songIntent = new Intent(adapter.context, LyricsScrollingActivity.class);
            songIntent.putExtra("Position", position);
            Bundle bundle = new Bundle();
            bundle.putParcelable("SongList", adapter.songs.get(position));
            songIntent.putExtras(bundle);
            adapter.context.startActivity(songIntent);
        }
    }
}
