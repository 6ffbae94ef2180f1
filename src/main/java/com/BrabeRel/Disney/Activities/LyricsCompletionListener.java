/*
 * When the media player reaches the end of playback, sets the activity's iv_play image back to the
 * play drawable.
 */
package com.BrabeRel.Disney.Activities;

import android.media.MediaPlayer;

import com.BrabeRel.Disney.R;

class LyricsCompletionListener implements MediaPlayer.OnCompletionListener {

    final LyricsScrollingActivity activity;

    LyricsCompletionListener(LyricsScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.iv_play.setImageResource(R.drawable.vac_play);
    }
}
