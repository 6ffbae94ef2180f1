package com.BrabeRel.Disney.Activities;

import android.view.View;

import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

class LyricsSettingsClickListener implements View.OnClickListener {
    final LyricsScrollingActivity activity;

    LyricsSettingsClickListener(LyricsScrollingActivity lyricsScrollingActivity) {
        activity = lyricsScrollingActivity;
    }

    @Override
    public void onClick(View view) {
        // The options popup is closed before lyrics settings are set to true, so it is not left
        // showing.
        activity.optionsPopup.dismiss();
        ActivityHelper.setLyricsSettings(activity, true);
    }
}
