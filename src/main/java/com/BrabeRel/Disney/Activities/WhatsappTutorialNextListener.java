package com.BrabeRel.Disney.Activities;

import android.view.View;

class WhatsappTutorialNextListener implements View.OnClickListener {
    final LyricsScrollingActivity activity;

    WhatsappTutorialNextListener(LyricsScrollingActivity lyricsScrollingActivity) {
        activity = lyricsScrollingActivity;
    }

    @Override
    public void onClick(View view) {
        // "Next" of the whatsapp step: close this step, then show the song-list step.
        activity.highlightGuide.dismiss();
        activity.showSongListTutorial();
    }
}
