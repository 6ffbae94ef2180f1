/*
 * Forwards a click on the favourites back view to FavouriteListActivity.setBackButton. As a
 * DebouncingOnClickListener, it passes clicks through doClick rather than onClick.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavouriteBackClickListener extends DebouncingOnClickListener {
    final FavouriteListActivity_ViewBinding binding;
    final FavouriteListActivity activity;

    FavouriteBackClickListener(FavouriteListActivity_ViewBinding favouriteListActivity_ViewBinding, FavouriteListActivity favouriteListActivity) {
        binding = favouriteListActivity_ViewBinding;
        activity = favouriteListActivity;
    }

    @Override
    public void doClick(View view) {
        activity.setBackButton();
    }
}
