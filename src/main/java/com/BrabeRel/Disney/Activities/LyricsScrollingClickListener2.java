package com.BrabeRel.Disney.Activities;

import android.view.View;

class LyricsScrollingClickListener2 implements View.OnClickListener {
    final LyricsScrollingActivity activity;

    LyricsScrollingClickListener2(LyricsScrollingActivity activity) {
        this.activity = activity;
    }

    /**
     * "Next" of the favourite step: closes it and moves on to the whatsapp step.
     */
    @Override
    public void onClick(View view) {
        activity.highlightGuide.dismiss();
        activity.showWhatsappTutorial();
    }
}
