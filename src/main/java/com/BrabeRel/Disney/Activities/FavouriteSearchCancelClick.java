/*
 * Click handler for the search cancel control on the favourite list screen. The debouncing base
 * class drops rapid repeat taps, and each tap it lets through calls the activity's
 * setSearchCancel.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavouriteSearchCancelClick extends DebouncingOnClickListener {
   final FavouriteListActivity_ViewBinding binding;
   final FavouriteListActivity activity;

   FavouriteSearchCancelClick(FavouriteListActivity_ViewBinding binding, FavouriteListActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View v) {
      this.activity.setSearchCancel();
   }
}
