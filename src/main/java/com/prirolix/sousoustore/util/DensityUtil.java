/*
 * Screen-metric helpers plus two debounce checks and a popup positioner. The debounce methods keep
 * their last accepted click times in static fields shared across the whole process, and
 * calculatePopWindowPos combines the screen-size helpers with a measured content view to place a
 * popup above or below an anchor.
 */
package com.prirolix.sousoustore.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 屏幕尺寸、单位换算与防重复点击
 */
public class DensityUtil {
    private static long lastClickTime;
    private static long lastSendorderClickTime;

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest; at density 2.75, 10dp gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 500ms内的第二次点击视为重复点击
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // A rejected click does not update lastClickTime, so the 500ms window is measured from the
        // last accepted click; the order button uses a separate field, so the two checks never
        // block each other.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 下单按钮：1s内的第二次点击视为重复点击
     */
    public static synchronized boolean isFastDoubleClickSendorder() {
        long time = System.currentTimeMillis();
        if (time - lastSendorderClickTime < 1000) {
            return true;
        }
        lastSendorderClickTime = time;
        return false;
    }

    /**
     * 计算弹窗的显示位置：锚点下方空间不够时显示在锚点上方，右对齐屏幕
     *
     * @param anchorView  锚点
     * @param contentView 弹窗内容
     * @return 屏幕坐标 {x, y}
     */
    public static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = getScreenHeight(anchorView.getContext());
        final int screenWidth = getScreenWidth(anchorView.getContext());
        // Measuring unconstrained gives the content's natural size before the popup is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // Example: a screen 1920 high with the anchor top at 1700 and 100 high leaves 120px below;
        // a 300px window does not fit, so it goes to y = 1400.
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            // Both branches align the window's right edge with the screen's right edge.
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }
}
