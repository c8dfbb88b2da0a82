/*
 * Blurs bitmaps on one shared background thread. addTask queues the work; blur shrinks the image
 * eightfold and runs a horizontal and then a vertical box average; the small result is posted to
 * the given handler, wrapped as a BitmapDrawable. Tasks run one after another in the order they
 * were submitted.
 */
package com.prirolix.sousoustore.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程对图片做模糊处理，结果以 BitmapDrawable 放在 msg.obj 中发给 handler
 */
public class BitmapBlurUtil {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final int SCALE = 8;
    private static final int RADIUS = 8;

    public static void addTask(final Bitmap bitmap, final Handler handler) {
        // A null bitmap or handler is dropped silently, and no message is sent.
        if (bitmap == null || handler == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap blur = blur(bitmap);
                Message msg = handler.obtainMessage();
                // The drawable wraps the downscaled bitmap, so it is stretched when drawn at a
                // larger size.
                msg.obj = new BitmapDrawable(blur);
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 先缩小再做盒式模糊（横向、纵向各一遍）
     */
    private static Bitmap blur(Bitmap source) {
        // For example, 1080x720 becomes 135x90; Math.max keeps at least 1 px for sources under 8
        // px.
        int w = Math.max(1, source.getWidth() / SCALE);
        int h = Math.max(1, source.getHeight() / SCALE);
        // copy gives a mutable ARGB_8888 bitmap, so setPixels can write the result back and every
        // pixel has four 8-bit channels.
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pix = new int[w * h];
        small.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // The horizontal pass writes into tmp and the vertical pass writes back into pix, so no
        // pass overwrites the pixels it is still reading.
        boxBlur(pix, tmp, w, h, true);
        boxBlur(tmp, pix, w, h, false);
        small.setPixels(pix, 0, w, 0, 0, w, h);
        return small;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, boolean horizontal) {
        int len = horizontal ? w : h;
        int lines = horizontal ? h : w;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window runs from i-8 to i+8, clamped to the line, so n is 17 in the middle
                // and smaller near the edges, e.g. 9 at i=0 on a line of at least 9 pixels.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += (p >>> 24) & 0xff;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                // Each channel average is at most 255, so shifting it back into place gives a
                // valid ARGB int.
                out[idx] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
