/*
 * Dialog button listener whose onClick does nothing, so pressing the button only lets the dialog
 * close in its default way.
 */
package com.BrabeRel.Disney.Activities;

import android.content.DialogInterface;

class NavigationDialogListener implements DialogInterface.OnClickListener {
    final NavigationDrawerActivity activity;

    NavigationDialogListener(NavigationDrawerActivity navigationDrawerActivity) {
        activity = navigationDrawerActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {}
}
