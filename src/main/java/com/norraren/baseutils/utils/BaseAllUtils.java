/*
 * Small helpers that convert dp to pixels, read the screen width and read the device id, each
 * through the resources or system services of the given context.
 */
package com.norraren.baseutils.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 常用的尺寸、设备信息工具
 */
public class BaseAllUtils {

    /**
     * dp转px。传入的若是尺寸资源id，则取该资源的像素值；float只能精确表示低7位为0的id，
     * 故只传 public.xml 固定了id的 R.dimen.dp_45，别的尺寸请传dp值。
     */
    public static int dip2px(Context context, float dpValue) {
        // Only whole values at or above 0x01000000 are tried as resource ids; if the lookup fails,
        // the value falls through to the ordinary dp conversion below.
        if (dpValue >= 0x01000000 && dpValue == (int) dpValue) {
            try {
                return context.getResources().getDimensionPixelSize((int) dpValue);
            } catch (Resources.NotFoundException e) {
                // 不是资源id，按dp值换算
            }
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 设备IMEI，无权限或取不到时为空串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        // Any failure, including a missing permission, lands in the catch and yields an empty
        // string.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String id = tm.getDeviceId();
                return id == null ? "" : id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
