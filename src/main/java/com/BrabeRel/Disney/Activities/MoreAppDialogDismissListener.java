/*
 * Dialog button handler whose onClick does nothing, so any effect of the press comes from the
 * dialog itself.
 */
package com.BrabeRel.Disney.Activities;

import android.content.DialogInterface;

class MoreAppDialogDismissListener implements DialogInterface.OnClickListener {
  final MoreAppActivity activity;

  MoreAppDialogDismissListener(MoreAppActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
