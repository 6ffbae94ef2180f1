/*
 * Starts the activity's search when the soft keyboard reports its search action.
 */
package com.BrabeRel.Disney.Activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class AlbumBySingerEditorActionListener implements TextView.OnEditorActionListener {
  final AlbumBySingerActivity activity;

  AlbumBySingerEditorActionListener(AlbumBySingerActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      activity.startSearch();
    }
    // Returning false leaves the action unconsumed, so the keyboard's default handling still runs;
    // any other action id does nothing here.
    return false;
  }
}
