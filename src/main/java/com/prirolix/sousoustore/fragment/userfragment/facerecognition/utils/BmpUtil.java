/*
 * Bitmap helpers: encode to JPEG bytes at quality 90, apply a Matrix into a new bitmap, and shrink
 * a bitmap so its longest side fits a limit by building a scale matrix and passing it to
 * getBitmap.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/**
 * 位图工具：转 JPEG 字节、按矩阵变换、按最长边缩放
 */
public class BmpUtil {

    private BmpUtil() {
    }

    public static byte[] Bitmap2Bytes(Bitmap bm) {
        if (bm == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        return baos.toByteArray();
    }

    /**
     * 按矩阵（旋转/缩放）生成新位图
     *
     * @param recycle 是否回收原图
     */
    public static Bitmap getBitmap(Bitmap src, Matrix matrix, boolean recycle) {
        if (src == null) return null;
        // The final true turns on filtering, so scaled or rotated pixels are smoothed.
        Bitmap result = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        // createBitmap can hand back src itself when the matrix changes nothing, so recycling is
        // skipped then to keep the returned bitmap usable.
        if (recycle && result != src && !src.isRecycled()) {
            src.recycle();
        }
        return result;
    }

    /**
     * 最长边超过 maxSize 时等比缩小到 maxSize，否则返回原图
     */
    public static Bitmap getScaleBitmap(Bitmap src, int maxSize, boolean recycle) {
        if (src == null) return null;
        int max = Math.max(src.getWidth(), src.getHeight());
        if (max <= maxSize) return src;
        // Example: a 2000x1000 source with maxSize 1000 gives scale 0.5 and a 1000x500 result.
        float scale = maxSize / (float) max;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return getBitmap(src, matrix, recycle);
    }
}
