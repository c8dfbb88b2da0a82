/*
 * Lazily builds one shared Universal-Image-Loader DisplayImageOptions that caches in memory and on
 * disk, honors EXIF orientation, scales exactly and decodes to RGB_565.
 */
package com.prirolix.sousoustore.util.singleton;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 图片加载（Universal-Image-Loader）的公共显示配置，单例
 */
public class ImageOptions {
    private static DisplayImageOptions options;

    private ImageOptions() {
    }

    /**
     * synchronized so concurrent first calls build only one instance.
     */
    public static synchronized DisplayImageOptions getInstance() {
        if (options == null) {
            // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, halving bitmap memory.
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return options;
    }
}
