/*
 * Static helpers for click debouncing and pixel sizes; isFastClick keeps one shared timestamp for
 * all callers in the process.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.utils;

import android.content.Context;

/**
 * 店铺详情页用到的小工具：防连点、状态栏高度、dp 转 px。
 */
public class FastStoreHomeDetailsViewUtils {

    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * 两次点击间隔小于 500ms 视为快速点击，返回 true。
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // Only accepted clicks move lastClickTime, so after a long pause clicks at 0, 400 and 800
        // ms give false, true, false.
        boolean fast = curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME;
        if (!fast) {
            lastClickTime = curClickTime;
        }
        return fast;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        // Falls back to 25 dp when the system resource is not found.
        return dip2px(context, 25);
    }

    public static int dip2px(Context context, double dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 25 dp at density 2.75 is 68.75, giving 69.
        return (int) (dpValue * scale + 0.5f);
    }
}
