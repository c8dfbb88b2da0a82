/*
 * Renders a view into a new ARGB bitmap the size of its current layout, and can also insert the
 * result into the device image store through MediaStore.
 */
package com.norraren.baseutils.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

/**
 * 把控件绘制成图片，可选择保存到系统相册
 */
public class ApsmScreenshotUtil {

    /**
     * 截取控件内容
     *
     * @param save true：同时保存到相册
     */
    public static Bitmap getBitmapByView(Activity activity, View view, boolean save) {
        // The view must already be laid out, because a zero width or height makes
        // Bitmap.createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        if (save) {
            // The save result is not checked here; the bitmap is returned either way.
            saveBitmap(activity, bitmap);
        }
        return bitmap;
    }

    /**
     * 截取布局内容（与 getBitmapByView 相同，背景为白色）
     */
    public static Bitmap getBitmapByRl(Activity activity, View view, boolean save) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling white first makes transparent parts of the view come out white instead of
        // transparent.
        canvas.drawColor(android.graphics.Color.WHITE);
        view.draw(canvas);
        if (save) {
            saveBitmap(activity, bitmap);
        }
        return bitmap;
    }

    /**
     * 保存到系统相册，返回是否保存成功
     */
    public static boolean saveBitmap(Activity activity, Bitmap bitmap) {
        // insertImage returns the new item's URI string, or null on failure; the title is "apsm_"
        // followed by the current time in milliseconds.
        return MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "apsm_" + System.currentTimeMillis(), "") != null;
    }
}
