/*
 * Routes clicks to setMenuOpen on the NavigationDrawerActivity passed in with its binding.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuOpenClickListener extends DebouncingOnClickListener {
    final NavigationDrawerActivity_ViewBinding binding;
    final NavigationDrawerActivity activity;

    MenuOpenClickListener(
            NavigationDrawerActivity_ViewBinding binding, NavigationDrawerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base class drops clicks that arrive before its posted re-enable runs, so
     * rapid taps call setMenuOpen once.
     */
    @Override
    public void doClick(View view) {
        activity.setMenuOpen();
    }
}
