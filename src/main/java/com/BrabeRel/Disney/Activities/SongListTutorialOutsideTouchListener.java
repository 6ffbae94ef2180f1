/*
 * Marks the lyrics tutorial as shown as soon as the user touches outside the song-list step.
 */
package com.BrabeRel.Disney.Activities;

import android.view.MotionEvent;
import android.view.View;

import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

class SongListTutorialOutsideTouchListener implements View.OnTouchListener {
    final LyricsScrollingActivity activity;

    SongListTutorialOutsideTouchListener(LyricsScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ActivityHelper.setLyricsTutorialShown(activity, true);
        // Returns false so the touch is not consumed and the view below still gets it.
        return false;
    }
}
