/*
 * Stores one JPEG snapshot per camera uid under the app's private files directory and overwrites
 * any earlier one. getSnapshotFile is static, so readers can find the same path without an
 * instance.
 */
package com.prirolix.sousoustore.kjb;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 摄像头本地数据：保存每台设备最近一次的画面截图（files/snapshot/{uid}.jpg），用于列表封面
 */
public class DatabaseManager {
    private final Context context;

    public DatabaseManager(Context context) {
        // Keeps the application context so that holding this object does not pin an Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static File getSnapshotFile(Context context, String uid) {
        return new File(new File(context.getFilesDir(), "snapshot"), uid + ".jpg");
    }

    /** 保存（覆盖）设备截图 */
    public boolean updateDeviceSnapshotByUID(String uid, Bitmap snapshot) {
        if (uid == null || snapshot == null) {
            return false;
        }
        File file = getSnapshotFile(context, uid);
        File dir = file.getParentFile();
        // Creates the snapshot folder on first use. If it cannot be created, the save is abandoned
        // before a FileOutputStream is opened.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality is 90 out of 100. The returned value is compress's own success flag.
            return snapshot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The stream is closed whatever the outcome. A failure while closing is ignored and
            // does not change the returned value.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
