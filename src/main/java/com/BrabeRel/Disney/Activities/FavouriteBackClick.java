/*
 * Click handler for the back icon on the favourite list screen. The debouncing base class drops
 * rapid repeat taps, and each tap it lets through calls the activity's setIvBack.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavouriteBackClick extends DebouncingOnClickListener {
   final FavouriteListActivity_ViewBinding binding;
   final FavouriteListActivity activity;

   FavouriteBackClick(FavouriteListActivity_ViewBinding binding, FavouriteListActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View v) {
      this.activity.setIvBack();
   }
}
