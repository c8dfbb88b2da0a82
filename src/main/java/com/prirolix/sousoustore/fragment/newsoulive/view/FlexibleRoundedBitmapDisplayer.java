/*
 * Passes the corner radius, and optionally the corners to round, unchanged to the parent displayer
 * in the other package, and adds no behaviour of its own.
 */
package com.prirolix.sousoustore.fragment.newsoulive.view;

/**
 * 圆角图片显示器，可选择哪些角为圆角。与省钱模块的同名显示器是同一实现，这里只是沿用其包名。
 */
public class FlexibleRoundedBitmapDisplayer extends com.norraren.allpeoplesavemoney.mine.utils.FlexibleRoundedBitmapDisplayer {

    public FlexibleRoundedBitmapDisplayer(int cornerRadius) {
        super(cornerRadius);
    }

    public FlexibleRoundedBitmapDisplayer(int cornerRadius, int corners) {
        super(cornerRadius, corners);
    }
}
