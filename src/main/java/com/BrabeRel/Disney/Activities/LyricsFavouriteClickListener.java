/*
 * Debounced click handler that passes each tap on the favourite control to the lyrics activity's
 * SetFavourite method, keeping the view-binding object alongside the activity.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LyricsFavouriteClickListener extends DebouncingOnClickListener {

    final LyricsScrollingActivity_ViewBinding binding;
    final LyricsScrollingActivity activity;

    LyricsFavouriteClickListener(LyricsScrollingActivity_ViewBinding binding, LyricsScrollingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.SetFavourite();
    }
}
