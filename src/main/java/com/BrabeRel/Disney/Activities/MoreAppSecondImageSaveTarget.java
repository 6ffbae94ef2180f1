package com.BrabeRel.Disney.Activities;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

class MoreAppSecondImageSaveTarget extends b.b.a.g.a.f<Bitmap> {
  final MoreAppActivity activity;

  MoreAppSecondImageSaveTarget(MoreAppActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Bitmap resource, b.b.a.g.b.b_2<? super Bitmap> transition) {
    // Named after the app at secondIndex, which must be a valid appList index when the bitmap
    // arrives.
    File file = new File(activity.appUtils.getStorageDirectory(),
        activity.appList.get(activity.secondIndex).getName());
    try {
      // Removing an existing file first means the PNG replaces it rather than mixing with old
      // content.
      if (file.exists()) {
        file.delete();
      }
      if (!file.exists()) {
        file.createNewFile();
      }
      FileOutputStream fileOutputStream = new FileOutputStream(file);
      // The quality argument 10 is ignored because PNG compression is lossless.
      resource.compress(Bitmap.CompressFormat.PNG, 10, fileOutputStream);
      fileOutputStream.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
