/*
 * Glide target that writes a loaded bitmap as a PNG into the icon directory, named by the appIcon
 * of the app at firstIndex.
 */
package com.BrabeRel.Disney.Activities;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;

class MoreAppFirstImageSaveTarget extends SimpleTarget<Bitmap> {
  final MoreAppActivity activity;

  MoreAppFirstImageSaveTarget(MoreAppActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    // firstIndex is read when the bitmap arrives, not when the load began, so if it changes in
    // between the file is saved under another app's icon name.
    File file = new File(activity.appUtils.getIconDirectory(),
        activity.appList.get(activity.firstIndex).getAppIcon());
    try {
      // An existing file is deleted and a new empty one created before writing, so the icon is
      // replaced whole.
      if (file.exists()) {
        file.delete();
      }
      if (!file.exists()) {
        file.createNewFile();
      }
      try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
        // PNG is lossless, so Bitmap.compress ignores the quality value 10.
        resource.compress(Bitmap.CompressFormat.PNG, 10, fileOutputStream);
      }
    } catch (Exception e) {
      // Any failure is only printed; nothing reports it to the activity.
      e.printStackTrace();
    }
  }
}
