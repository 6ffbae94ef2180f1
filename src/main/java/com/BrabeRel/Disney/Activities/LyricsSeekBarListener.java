package com.BrabeRel.Disney.Activities;

import android.widget.SeekBar;

class LyricsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final LyricsScrollingActivity activity;

    LyricsSeekBarListener(LyricsScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        activity.progress = i;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the periodic updater while the thumb is dragged so it can't move the thumb.
        activity.handler.removeCallbacks(activity.progressTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            activity.handler.removeCallbacks(activity.progressTask);
            // progress is a percentage. Multiplying before dividing keeps integer precision, e.g.
            // 50 * 240000 / 100 = 120000 ms.
            activity.mediaPlayer.seekTo(activity.progress * activity.duration / 100);
            activity.restartPlayback();
            activity.updateProgress(activity.mediaPlayer.getDuration(), activity.mediaPlayer.getCurrentPosition());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
