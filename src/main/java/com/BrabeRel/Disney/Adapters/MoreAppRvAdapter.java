/*
 * Fills a RecyclerView of other apps, where each card shows the app's name as selected text and
 * its icon with rounded corners, sized to the width and height given at construction. Icons are
 * cached on disk. When no file exists for the icon name, it is downloaded as a bitmap into
 * AppImageTarget, which shows it and saves it. When a file exists, useLocalFile chooses between
 * the file and the network URL. Tapping a card goes through RateUsClickListener.
 */
package com.BrabeRel.Disney.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BrabeRel.Disney.ModelClass.AppModel;
import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.AppConstants;
import com.BrabeRel.Disney.UtilityClass.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class MoreAppRvAdapter extends RecyclerView.Adapter<MoreAppRvAdapter.MyViewHolder> {

    ArrayList<AppModel> apps;
    /**
     * When true, cached icon files are loaded from disk; when false, icons are fetched from the
     * URL even if a cached file exists.
     */
    Boolean useLocalFile = false;
    AppUtils fileUtils;
    /**
     * Set by RateUsClickListener to the last link it opened.
     */
    String rateUsUrl;
    private Context context;
    /**
     * Pixel size applied to each card's layout params on bind.
     */
    int itemWidth, itemHeight;

    public MoreAppRvAdapter(Context context, ArrayList<AppModel> apps, Boolean useLocalFile, int itemWidth, int itemHeight) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.context = context;
        this.apps = apps;
        this.fileUtils = new AppUtils(context);
        this.useLocalFile = useLocalFile;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.singel_raw_more_app, parent, false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);
        // Adds 5 pixels of padding on the left, top and right, and none at the bottom.
        itemView.setPadding(5, 5, 5, 0);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AppModel

                app = apps.get(position);

        Context context = holder.rootView.getContext();
        holder.tv_app_name.setText(app.getAppName());
        // A TextView with marquee ellipsizing only scrolls while it is selected, so the name is
        // marked selected.
        holder.tv_app_name.setSelected(true);
        holder.tv_app_name.requestFocus();

        // The cache file is named after the app's icon field, which is the same name
        // AppImageTarget writes to.
        File file = new File(fileUtils.getIconDirectory(), apps.get(position).getAppIcon());
        if (file.exists()) {
            if (useLocalFile) {
                Glide.with(context).load(file).apply(new RequestOptions().bitmapTransform(new RoundedCorners(20))).into(holder.iv_app_image);
            } else {
                Glide.with(context).load(AppConstants.ICON_BASE_URL + "" + apps.get(position).getAppIcon())
                        .apply(new RequestOptions().bitmapTransform(new RoundedCorners(20))).into(holder.iv_app_image);
            }
        } else {
            // not cached yet: load as a bitmap so the target can save it to the image directory
            RequestBuilder<Bitmap> imageRequest = Glide.with(context).asBitmap();
            imageRequest.load(AppConstants.ICON_BASE_URL + "" + apps.get(position).getAppIcon())
                    .apply(new RequestOptions().bitmapTransform(new RoundedCorners(20)))
                    .into(new AppImageTarget(this, holder, position));
        }

        holder.rootView.setOnClickListener(new RateUsClickListener(this, context, position));

        // The card's existing layout params object is kept, and only its width and height are
        // overwritten with the sizes from the constructor.
        holder.cardView.getLayoutParams().width = itemWidth;
        holder.cardView.getLayoutParams().height = itemHeight;

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of throwing.
        if (apps != null) {
            return apps.size();
        }
        return 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.iv_app_image)
        ImageView iv_app_image;
        @BindView(R.id.tv_app_name)
        TextView tv_app_name;
        @BindView(R.id.cv_more_app)
        CardView cardView;

        MyViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields from the item view before the holder is used.
            ButterKnife.bind(this, view);
            this.rootView = view;
        }
    }
}
