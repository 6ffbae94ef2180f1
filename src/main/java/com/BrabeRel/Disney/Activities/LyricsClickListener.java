package com.BrabeRel.Disney.Activities;

import android.view.View;

import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

class LyricsClickListener implements View.OnClickListener {
    final LyricsScrollingActivity activity;

    LyricsClickListener(LyricsScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The controller handles the click first, then the interaction is recorded. There is no
        // debouncing, so every click reaches handleClick.
        this.activity.controller.handleClick();
        ActivityHelper.setInteracted(activity, true);
    }
}
