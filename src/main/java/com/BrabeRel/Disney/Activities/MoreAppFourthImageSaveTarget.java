package com.BrabeRel.Disney.Activities;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

class MoreAppFourthImageSaveTarget extends b.b.a.g.a.f<Bitmap> {
  final MoreAppActivity activity;

  MoreAppFourthImageSaveTarget(MoreAppActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Bitmap resource, b.b.a.g.b.b_2<? super Bitmap> transition) {
    // Named after the app at fourthIndex, which must be a valid appList index when the bitmap
    // arrives.
    File file = new File(activity.appUtils.getStorageDirectory(),
        activity.appList.get(activity.fourthIndex).getName());
    try {
      // An existing file is deleted and recreated, so this PNG always replaces it.
      if (file.exists()) {
        file.delete();
      }
      if (!file.exists()) {
        file.createNewFile();
      }
      FileOutputStream fileOutputStream = new FileOutputStream(file);
      // The quality value 10 is ignored because PNG compression is lossless.
      resource.compress(Bitmap.CompressFormat.PNG, 10, fileOutputStream);
      fileOutputStream.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
