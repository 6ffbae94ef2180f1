package com.BrabeRel.Disney.Activities;

import android.view.View;

import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

class WhatsappTutorialSkipListener implements View.OnClickListener {
    final LyricsScrollingActivity activity;

    WhatsappTutorialSkipListener(LyricsScrollingActivity lyricsScrollingActivity) {
        activity = lyricsScrollingActivity;
    }

    @Override
    public void onClick(View view) {
        // "Skip" of the whatsapp step: close the tutorial and record it as shown.
        activity.highlightGuide.dismiss();
        ActivityHelper.setLyricsTutorialShown(activity, true);
    }
}
