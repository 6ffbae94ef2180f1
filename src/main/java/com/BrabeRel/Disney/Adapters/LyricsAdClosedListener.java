/*
 * Completes a song click that was delayed by an interstitial ad. When the ad closes, it loads the
 * next ad and opens the lyrics screen for the song at the adapter's clickedPosition, passing the
 * position and the song as extras.
 */
package com.BrabeRel.Disney.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.BrabeRel.Disney.Activities.LyricsScrollingActivity;
import com.google.android.gms.ads.AdListener;

/*
 * Internal class representing AdListener
 * */

class LyricsAdClosedListener extends AdListener {

    final SongListAdapter adapter;
    final Context context;

    LyricsAdClosedListener(SongListAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        adapter.reloadAd();
        Intent songIntent = new Intent(context, LyricsScrollingActivity.class);
        // adapter.clickedPosition was stored by SongClickListener just before the ad was shown.
        songIntent.putExtra("Position", adapter.clickedPosition);
        Bundle bundle = new Bundle();
        // Reads adapter.songs at close time, which may be a filtered list.
        bundle.putParcelable("SongList", adapter.songs.get(adapter.clickedPosition));
        songIntent.putExtras(bundle);
        context.startActivity(songIntent);
    }
}
