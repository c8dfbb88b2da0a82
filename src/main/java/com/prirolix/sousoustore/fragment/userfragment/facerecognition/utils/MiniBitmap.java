/*
 * Scales a bitmap to a given width, keeping its aspect ratio; a null bitmap, zero width or
 * non-positive target returns the input unchanged.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils;

import android.graphics.Bitmap;

/**
 * 按目标宽度等比缩放位图
 */
public class MiniBitmap {

    public Bitmap resizeBitmap(Bitmap bitmap, int newWidth) {
        if (bitmap == null || bitmap.getWidth() == 0 || newWidth <= 0) return bitmap;
        float scale = newWidth / (float) bitmap.getWidth();
        // Height is at least 1; for example 800x600 at width 400 gives 400x300.
        int newHeight = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
