package com.BrabeRel.Disney.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.BrabeRel.Disney.R;

/**
 * Dialog button handler that sends the user to this app's system settings page so storage access
 * can be granted there. onActivityResult sees the return by requestCode.
 */
class PermissionOkListener implements DialogInterface.OnClickListener {
    final LyricsScrollingActivity activity;
    final int requestCode;

    PermissionOkListener(LyricsScrollingActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
        Toast.makeText(activity, activity.getString(R.string.grant_storage), Toast.LENGTH_SHORT).show();
    }
}
