/*
 * Passes both constructors straight to the base transform from com.norraren.baseutils and adds no
 * behavior of its own.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.utils;

import android.content.Context;

/**
 * Glide 圆角变换（居中裁剪后画 4dp 圆角），与 com.norraren.baseutils.utils.GlideRoundTransform 相同。
 */
public class GlideRoundTransform extends com.norraren.baseutils.utils.GlideRoundTransform {

    public GlideRoundTransform(Context context) {
        super(context);
    }

    public GlideRoundTransform(Context context, int dp) {
        super(context, dp);
    }
}
