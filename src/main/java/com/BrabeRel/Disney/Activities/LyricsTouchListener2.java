package com.BrabeRel.Disney.Activities;

import android.view.MotionEvent;
import android.view.View;

/**
 * Any touch resets the idle timer and shows the controls.
 */
class LyricsTouchListener2 implements View.OnTouchListener {
    final LyricsScrollingActivity activity;

    LyricsTouchListener2(LyricsScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.idleTimer.reset();
        activity.showControls();
        // Returning false lets the view still handle the touch itself.
        return false;
    }
}
