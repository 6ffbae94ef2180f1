package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the help screen's back view to HelpActivity.SetBack, through the doClick of
 * Butter Knife's DebouncingOnClickListener.
 */
class HelpBackClickListener extends DebouncingOnClickListener {
    final HelpActivity_ViewBinding binding;
    final HelpActivity activity;

    HelpBackClickListener(HelpActivity_ViewBinding helpActivity_ViewBinding, HelpActivity helpActivity) {
        binding = helpActivity_ViewBinding;
        activity = helpActivity;
    }

    @Override
    public void doClick(View view) {
        activity.SetBack();
    }
}
