/*
 * Encodes text as a QR code with ZXing and paints it into an ARGB bitmap, with dark modules in the
 * given color on white.
 */
package com.prirolix.sousoustore.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

/**
 * 生成二维码图片
 */
public class ZXingBitmap {

    /**
     * @param str    内容
     * @param width  宽（像素）
     * @param height 高（像素）
     * @param color  码点颜色，背景为白色
     */
    public static Bitmap Create2DCode(String str, int width, int height, int color) throws WriterException, UnsupportedEncodingException {
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        // UTF-8 lets non-ASCII text such as Chinese be encoded; margin 1 keeps a one-module quiet
        // zone instead of ZXing's default.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, width, height, hints);
        // Uses the matrix's own size, which can be larger than the requested size when the code
        // does not fit.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major index: pixel (3, 2) in a 100-wide image goes to index 203.
                pixels[y * w + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
