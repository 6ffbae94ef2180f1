/*
 * Receives a bitmap once Glide has loaded it and writes it as a PNG into the icon directory. The
 * file is named after the icon of the app at the activity's fifthIndex in appList.
 */
package com.BrabeRel.Disney.Activities;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;

class MoreAppFifthImageSaveTarget extends SimpleTarget<Bitmap> {
  final MoreAppActivity activity;

  MoreAppFifthImageSaveTarget(MoreAppActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    // fifthIndex must be a valid index into appList when the load completes, because this lookup
    // runs outside the try block.
    File myImage = new File(activity.appUtils.getIconDirectory(),
        activity.appList.get(activity.fifthIndex).getAppIcon());
    try {
      if (myImage.exists()) {
        myImage.delete();
      }
      if (!myImage.exists()) {
        myImage.createNewFile();
      }
      try (FileOutputStream stream = new FileOutputStream(myImage)) {
        // PNG is lossless, so the quality value 10 does not change the output; try-with-resources
        // closes the stream even if compress throws.
        resource.compress(Bitmap.CompressFormat.PNG, 10, stream);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
