/*
 * Draws a view into a white-backed ARGB bitmap and can also write it as a JPEG into the DCIM
 * Camera folder, then asks the media scanner to index the file. getBitmapByRl forwards to
 * getBitmapByView.
 */
package com.prirolix.sousoustore.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 把布局截成图片，可选保存到相册
 */
public class ScreenshotUtilNew {

    /**
     * 截取整个布局（含屏幕外部分）
     *
     * @param save true 时同时保存到相册
     */
    public static Bitmap getBitmapByRl(Context context, View view, boolean save) {
        return getBitmapByView(context, view, save);
    }

    public static Bitmap getBitmapByView(Context context, View view, boolean save) {
        int w = view.getWidth();
        int h = view.getHeight();
        // A view that has not been laid out has zero size, so it is measured without limits and
        // laid out at its natural size; each side is kept at least 1 because createBitmap rejects
        // zero.
        if (w <= 0 || h <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            w = Math.max(1, view.getMeasuredWidth());
            h = Math.max(1, view.getMeasuredHeight());
            view.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without the white fill, transparent areas would turn black once saved as JPEG, which has
        // no alpha.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        if (save) {
            savePic(context, bitmap);
        }
        return bitmap;
    }

    /**
     * 保存到相册目录并通知媒体库刷新
     */
    private static void savePic(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // If the folder is missing and can't be created, nothing is saved, but the caller still
        // gets the bitmap.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // Named by the current milliseconds since the epoch.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // 100 is the highest JPEG quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // The scan broadcast is reached only after the write succeeded; any exception skips
            // it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
