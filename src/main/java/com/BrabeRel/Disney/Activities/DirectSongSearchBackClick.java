/*
 * Click handler for the search back control on the direct song list screen. The debouncing base
 * class drops rapid repeat taps, and each tap it lets through calls the activity's SetSearchBack.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DirectSongSearchBackClick extends DebouncingOnClickListener {
   final DirectSongListActivity_ViewBinding binding;
   final DirectSongListActivity activity;

   DirectSongSearchBackClick(DirectSongListActivity_ViewBinding binding, DirectSongListActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View v) {
      this.activity.SetSearchBack();
   }
}
