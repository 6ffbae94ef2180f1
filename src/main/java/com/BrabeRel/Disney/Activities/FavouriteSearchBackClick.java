/*
 * Click handler for the search back control on the favourite list screen. The debouncing base
 * class drops rapid repeat taps, and each tap it lets through calls the activity's SetSearchBack.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavouriteSearchBackClick extends DebouncingOnClickListener {
   final FavouriteListActivity_ViewBinding binding;
   final FavouriteListActivity activity;

   FavouriteSearchBackClick(FavouriteListActivity_ViewBinding binding, FavouriteListActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View v) {
      this.activity.SetSearchBack();
   }
}
