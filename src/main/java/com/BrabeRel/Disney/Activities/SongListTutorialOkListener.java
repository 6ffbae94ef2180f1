package com.BrabeRel.Disney.Activities;

import android.view.View;

import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

class SongListTutorialOkListener implements View.OnClickListener {
    final LyricsScrollingActivity activity;

    SongListTutorialOkListener(LyricsScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // "Ok" of the last step: the tutorial closes, then it is recorded as shown.
        this.activity.highlightGuide.dismiss();
        ActivityHelper.setLyricsTutorialShown(activity, true);
    }
}
