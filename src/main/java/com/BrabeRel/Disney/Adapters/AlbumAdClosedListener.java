/*
 * Completes an album click that was delayed by an interstitial ad. When the ad closes, it requests
 * a fresh ad and opens the song list for the album at the adapter's clickedPosition, passing the
 * position and the album as extras.
 */
package com.BrabeRel.Disney.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.BrabeRel.Disney.Activities.SongListActivity;
import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;

/*
 * Internal class representing AdListener
 * */

class AlbumAdClosedListener extends AdListener {

    final AlbumAdapter adapter;
    final Activity activity;
    final ArrayList albumList;

    AlbumAdClosedListener(AlbumAdapter adapter, Activity activity, ArrayList albumList) {
        this.adapter = adapter;
        this.activity = activity;
        this.albumList = albumList;
    }

    @Override
    public void onAdClosed() {
        // A shown interstitial cannot be shown again, so a new one is loaded before the next
        // click.
        adapter.reloadAd();
        Intent songIntent = new Intent(activity, SongListActivity.class);
        songIntent.putExtra("Position", adapter.clickedPosition);
        Bundle bundle = new Bundle();
        // the clicked position refers to the adapter's current (possibly filtered) list
        bundle.putParcelable("AlbumList", adapter.albums.get(adapter.clickedPosition));
        songIntent.putExtras(bundle);
        activity.startActivity(songIntent);
    }
}
