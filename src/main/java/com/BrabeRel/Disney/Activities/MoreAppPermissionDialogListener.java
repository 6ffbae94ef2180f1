/*
 * Dialog button handler that opens the system app-details settings screen for this app and shows
 * the grant_storage message as a short toast.
 */
package com.BrabeRel.Disney.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.BrabeRel.Disney.R;

class MoreAppPermissionDialogListener implements DialogInterface.OnClickListener {
  final MoreAppActivity activity;

  MoreAppPermissionDialogListener(MoreAppActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    // The package URI carries this app's package name, so Settings opens this app's own details
    // page.
    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
    intent.setData(uri);
    // Started for a result with permissionRequestCode, so the activity can tell the return from
    // settings apart from other results.
    activity.startActivityForResult(intent, activity.permissionRequestCode);
    Toast.makeText(activity, activity.getString(R.string.grant_storage), Toast.LENGTH_SHORT)
        .show();
  }
}
