/*
 * Dialog button listener for LyricsScrollingActivity; onClick has an empty body, so a press runs
 * no code here.
 */
package com.BrabeRel.Disney.Activities;

import android.content.DialogInterface;

class LyricsDialogClickListener implements DialogInterface.OnClickListener {
    final LyricsScrollingActivity activity;

    LyricsDialogClickListener(LyricsScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
