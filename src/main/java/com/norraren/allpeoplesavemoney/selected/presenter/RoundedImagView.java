/*
 * A rounded-corner image view that scales its image with CENTER_CROP, set in the two-argument
 * constructor that both constructors reach.
 */
package com.norraren.allpeoplesavemoney.selected.presenter;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 轮播图使用的圆角图片，铺满并居中裁剪
 */
public class RoundedImagView extends RoundAngleImageView {

    public RoundedImagView(Context context) {
        this(context, null);
    }

    public RoundedImagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
