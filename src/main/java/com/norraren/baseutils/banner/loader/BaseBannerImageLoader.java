/*
 * Base for plugging an image library into BaseBanner: start() calls createImageView for each page,
 * then displayImage with that page's source object.
 */
package com.norraren.baseutils.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图图片加载：子类决定如何把 path 显示到 ImageView
 */
public abstract class BaseBannerImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /**
     * 每一页使用的ImageView，默认为普通ImageView
     */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
