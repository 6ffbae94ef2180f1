/*
 * Routes clicks to setSearchLayout on the NavigationDrawerActivity passed in with its binding.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchLayoutClickListener extends DebouncingOnClickListener {
    final NavigationDrawerActivity_ViewBinding binding;
    final NavigationDrawerActivity activity;

    SearchLayoutClickListener(
            NavigationDrawerActivity_ViewBinding binding, NavigationDrawerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base class ignores clicks that arrive before its posted re-enable runs, so a
     * quick double tap calls setSearchLayout once.
     */
    @Override
    public void doClick(View view) {
        activity.setSearchLayout();
    }
}
