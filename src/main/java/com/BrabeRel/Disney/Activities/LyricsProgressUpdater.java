/*
 * While the player is playing, refreshes the duration text and the seek bar, then reposts itself
 * every 20 ms. Once playback stops, or anything throws, it is not reposted.
 */
package com.BrabeRel.Disney.Activities;

class LyricsProgressUpdater implements Runnable {

    final LyricsScrollingActivity activity;

    LyricsProgressUpdater(LyricsScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.mediaPlayer.isPlaying()) {
                activity.updateDurations(activity.mediaPlayer.getDuration(), activity.mediaPlayer.getCurrentPosition());
                // Float division keeps the fraction, e.g. 60000 of 240000 ms gives 25.
                activity.seekBar.setProgress((int) (((float) activity.mediaPlayer.getCurrentPosition() / activity.totalDuration) * 100));
                activity.handler.postDelayed(this, 20);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
