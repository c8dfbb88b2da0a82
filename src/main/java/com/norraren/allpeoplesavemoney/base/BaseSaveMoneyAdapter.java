/*
 * Gives adapters built on BaseQuickAdapter a shared image loader and display settings, and passes
 * the layout id and optional starting data straight to the parent.
 */
package com.norraren.allpeoplesavemoney.base;

import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 省钱模块列表Adapter的基类：按布局id加载每一项，由子类 convert 填充
 */
public abstract class BaseSaveMoneyAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * 图片加载（universal-image-loader）及默认显示参数
     */
    protected ImageLoader loader = ImageLoader.getInstance();
    /**
     * Each adapter instance builds its own options: images are cached in memory and on disk, EXIF
     * orientation is honoured, and bitmaps use RGB_565, which has no alpha.
     */
    protected DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public BaseSaveMoneyAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public BaseSaveMoneyAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
