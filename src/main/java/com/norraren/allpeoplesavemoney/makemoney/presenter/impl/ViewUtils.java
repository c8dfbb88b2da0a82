/*
 * dip2px multiplies by screen density and adds 0.5 before truncating, so 3dp at density 1.5 gives
 * 4.5 + 0.5 = 5px.
 */
package com.norraren.allpeoplesavemoney.makemoney.presenter.impl;

import android.content.Context;

/**
 * 尺寸换算
 */
public class ViewUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
