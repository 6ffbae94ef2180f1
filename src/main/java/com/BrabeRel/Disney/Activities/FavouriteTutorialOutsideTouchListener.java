package com.BrabeRel.Disney.Activities;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch outside the favourite step closes it and moves on to the whatsapp step.
 */
class FavouriteTutorialOutsideTouchListener implements View.OnTouchListener {
    final LyricsScrollingActivity activity;

    FavouriteTutorialOutsideTouchListener(LyricsScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.highlightGuide.dismiss();
        activity.showWhatsappTutorial();
        // Returning false lets the view still handle the touch itself.
        return false;
    }
}
