/*
 * Second retry click handler for the direct song list screen that also calls setRetry. Because the
 * debouncing base class filters quick repeat taps, one retry cannot fire twice in a row.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DirectSongRetryTap extends DebouncingOnClickListener {
   final DirectSongListActivity_ViewBinding binding;
   final DirectSongListActivity activity;

   DirectSongRetryTap(DirectSongListActivity_ViewBinding binding, DirectSongListActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View v) {
      this.activity.setRetry();
   }
}
