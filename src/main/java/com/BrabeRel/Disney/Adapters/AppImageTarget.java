/*
 * Receives a downloaded app icon bitmap from Glide and shows it in the row's image view. It then
 * writes the bitmap as a PNG into the icon directory under the app's icon name, so
 * MoreAppRvAdapter finds the file on later binds.
 */
package com.BrabeRel.Disney.Adapters;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;

class AppImageTarget extends SimpleTarget<Bitmap> {

    final MoreAppRvAdapter adapter;
    final MoreAppRvAdapter.MyViewHolder holder;
    final int position;

    AppImageTarget(MoreAppRvAdapter adapter, MoreAppRvAdapter.MyViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        holder.iv_app_image.setImageBitmap(resource);

        // cache the downloaded image so later binds can load it from disk
        File bitmapFile = new File(adapter.fileUtils.getIconDirectory(), adapter.apps.get(position).getAppIcon());
        try {
            // Any old file is deleted and a new empty one is created before writing, so the stream
            // replaces its contents.
            if (bitmapFile.exists())
                bitmapFile.delete();

            if (!bitmapFile.exists()) {
                bitmapFile.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(bitmapFile)) {
                resource.compress(Bitmap.CompressFormat.PNG, 10, fos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
