/*
 * Click handler for a dialog button: if the checkbox is ticked, it turns the update dialog setting
 * off through ActivityHelper, then cancels the dialog.
 */
package com.BrabeRel.Disney.Activities;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

class DontShowAgainListener implements View.OnClickListener {
    final NavigationDrawerActivity activity;
    final CheckBox checkBox;
    final Dialog dialog;

    DontShowAgainListener(NavigationDrawerActivity activity, CheckBox checkBox, Dialog dialog) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (checkBox.isChecked())
            ActivityHelper.setUpdateDialogEnabled(activity, false);

        // Runs whether or not the box was ticked, so the dialog always closes.
        dialog.cancel();
    }
}
