/*
 * Builds one carousel page: a RoundCornersImageView that center-crops its image, loaded by
 * Universal Image Loader's shared instance with the options passed in.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity.sarousel;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.view.RoundCornersImageView;

/**
 * 轮播图单页的图片控件
 */
public class ViewFactoryAdvence {

    /**
     * Private so the class is used only through its static method.
     */
    private ViewFactoryAdvence() {
    }

    public static RoundCornersImageView getImageView(Context context, String url, DisplayImageOptions options) {
        RoundCornersImageView imageView = new RoundCornersImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The shared ImageLoader must be initialized before this call; the library throws
        // otherwise. Loading runs asynchronously, so the view is returned before the image
        // appears.
        ImageLoader.getInstance().displayImage(url, imageView, options);
        return imageView;
    }
}
