/*
 * Supplies banner images by creating plain ImageViews and loading each given path into them with
 * Glide.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.uploadbanner.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norraren.baseutils.banner.loader.BaseBannerImageLoader;

public class GlideImageLoaderHome extends BaseBannerImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The application context ties the request to the app's lifetime rather than the screen's.
        Glide.with(context.getApplicationContext()).load(path)
                .into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
