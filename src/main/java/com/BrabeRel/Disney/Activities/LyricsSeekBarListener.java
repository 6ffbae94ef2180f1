/*
 * Moves playback to where the user drops the seek bar. Touching the bar removes the pending
 * progress runnable, so the updater stops moving the bar during the drag. Releasing the bar seeks,
 * restarts updates via scheduleProgressUpdate and refreshes the duration text.
 */
package com.BrabeRel.Disney.Activities;

import android.widget.SeekBar;

class LyricsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final LyricsScrollingActivity activity;

    LyricsSeekBarListener(LyricsScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Recorded on every change, including the updater's own; only the value at release drives
        // the seek.
        activity.seekProgress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.handler.removeCallbacks(activity.progressRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            activity.handler.removeCallbacks(activity.progressRunnable);
            // seekProgress is the seek bar's percentage. Multiplying before dividing keeps integer
            // precision, e.g. 50 * 240000 / 100 = 120000 ms.
            activity.mediaPlayer.seekTo(activity.seekProgress * activity.totalDuration / 100);
            activity.scheduleProgressUpdate();
            activity.updateDurations(activity.mediaPlayer.getDuration(), activity.mediaPlayer.getCurrentPosition());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
