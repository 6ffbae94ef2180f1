package com.BrabeRel.Disney.Activities;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch outside the whatsapp step closes it and moves on to the song-list step.
 */
class WhatsappTutorialOutsideTouchListener implements View.OnTouchListener {
    final LyricsScrollingActivity activity;

    WhatsappTutorialOutsideTouchListener(LyricsScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.highlightGuide.dismiss();
        activity.showSongListTutorial();
        // Returning false lets the view still handle the touch itself.
        return false;
    }
}
