/*
 * Dialog button handler whose onClick does nothing, so any effect of the press comes from the
 * dialog itself.
 */
package com.BrabeRel.Disney.Activities;

import android.content.DialogInterface;

class SettingDialogDismissListener implements DialogInterface.OnClickListener {
  final SettingActivity activity;

  SettingDialogDismissListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
