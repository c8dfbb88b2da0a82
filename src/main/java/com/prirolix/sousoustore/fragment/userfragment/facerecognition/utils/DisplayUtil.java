/*
 * Converts between dp and pixels using the display density, adding 0.5 before truncating so the
 * result rounds to nearest.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28px.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
