/*
 * Forwards a click from NavigationDrawerActivity_ViewBinding to the activity's SetSearchBack.
 * ButterKnife's DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NavSearchBackClickListener extends DebouncingOnClickListener {
    final NavigationDrawerActivity_ViewBinding binding;
    final NavigationDrawerActivity activity;

    NavSearchBackClickListener(NavigationDrawerActivity_ViewBinding binding, NavigationDrawerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.SetSearchBack();
    }
}
