/*
 * Loads an image from a URL into an ImageView through Glide, showing the same placeholder resource
 * while loading and when loading fails.
 */
package com.prirolix.sousoustore.util.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片
 */
public class GlideImgManager {

    /**
     * 加载图片，加载中/失败时显示 placeholder
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}
