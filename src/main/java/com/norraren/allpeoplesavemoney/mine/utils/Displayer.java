/*
 * Fixes the stroke color of universal-image-loader's circular displayer to white, leaving only the
 * stroke width to the caller.
 */
package com.norraren.allpeoplesavemoney.mine.utils;

import android.graphics.Color;

import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * 圆形头像显示器（universal-image-loader）：把图片裁成圆形，strokeWidth 为白色描边宽度（像素），0 表示不描边。
 */
public class Displayer extends CircleBitmapDisplayer {

    public Displayer(int strokeWidth) {
        super(Color.WHITE, strokeWidth);
    }
}
