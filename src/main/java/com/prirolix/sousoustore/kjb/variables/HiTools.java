/*
 * Static helpers for the camera pages: check external storage, build timestamped media file names,
 * write a frame to disk as JPEG and convert dp to pixels.
 */
package com.prirolix.sousoustore.kjb.variables;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 看家宝工具：截图文件名、SD 卡检测、保存图片、dp 换算
 */
public class HiTools {

    public static boolean isSDCardValid() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 以当前时间命名：type 0 为截图 .jpg，1 为录像 .mp4
     */
    public static String getFileNameWithTime(int type) {
        // The timestamp has one-second resolution, so two calls within the same second return the
        // same name. Locale.US keeps the digits ASCII whatever the device locale.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // Any type other than 0 gives a video name; for example 0 gives IMG_yyyyMMdd_HHmmss.jpg.
        return type == 0 ? "IMG_" + time + ".jpg" : "VIDEO_" + time + ".mp4";
    }

    public static boolean saveImage(String fileName, Bitmap frame) {
        if (fileName == null || frame == null) {
            return false;
        }
        // fileName is a full path, and any missing parent folders are created first.
        File file = new File(fileName);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Unlike DatabaseManager, this ignores the result of compress and returns true
            // whenever no exception occurs.
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel; for example 3 dp at density 1.5 gives 4.5 + 0.5
        // = 5.0, which becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
