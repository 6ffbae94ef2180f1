/*
 * Starts the activity's search on a click of any row in the bound list.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;
import android.widget.AdapterView;

class AlbumBySingerItemClickListener implements AdapterView.OnItemClickListener {
  final AlbumBySingerActivity activity;

  AlbumBySingerItemClickListener(AlbumBySingerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.startSearch();
  }
}
