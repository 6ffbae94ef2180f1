package com.BrabeRel.Disney.Activities;

import android.view.View;

class FavouriteTutorialNextListener implements View.OnClickListener {
    final LyricsScrollingActivity activity;

    FavouriteTutorialNextListener(LyricsScrollingActivity activity) {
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
