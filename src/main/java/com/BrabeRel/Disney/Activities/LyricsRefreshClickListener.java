package com.BrabeRel.Disney.Activities;

import android.view.View;

class LyricsRefreshClickListener implements View.OnClickListener {
    final LyricsScrollingActivity activity;

    LyricsRefreshClickListener(LyricsScrollingActivity lyricsScrollingActivity) {
        activity = lyricsScrollingActivity;
    }

    @Override
    public void onClick(View view) {
        // The popup is closed before refreshLyrics, so it is not left open during the refresh.
        activity.optionsPopup.dismiss();
        activity.refreshLyrics();
    }
}
