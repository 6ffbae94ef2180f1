/*
 * Forwards a click from NavigationDrawerActivity_ViewBinding to the activity's SetRetry, the same
 * action as the other retry listener. Rapid repeat clicks are dropped by the debouncing base.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NavigationRetryClickListener extends DebouncingOnClickListener {
    final NavigationDrawerActivity_ViewBinding binding;
    final NavigationDrawerActivity activity;

    NavigationRetryClickListener(NavigationDrawerActivity_ViewBinding binding, NavigationDrawerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.SetRetry();
    }
}
