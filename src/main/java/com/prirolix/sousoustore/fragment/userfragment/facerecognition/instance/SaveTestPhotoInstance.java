/*
 * Singleton that saves byte data into a facetest folder and returns the file path. The base
 * directory is chosen once, in the constructor: app-specific external storage if available,
 * otherwise internal app storage. saveTestData creates the folder on demand and returns null on
 * any failure.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把检测过程中的照片/数据写入应用的 facetest 目录，返回文件路径
 */
public class SaveTestPhotoInstance {

    private static SaveTestPhotoInstance mInstance = null;

    private File mDir;

    private SaveTestPhotoInstance(Context context) {
        File base = context.getApplicationContext().getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is used instead.
        if (base == null) {
            base = context.getApplicationContext().getFilesDir();
        }
        mDir = new File(base, "facetest");
    }

    public static SaveTestPhotoInstance getInstance() {
        return mInstance;
    }

    public static SaveTestPhotoInstance getInstance(Context context) {
        if (mInstance == null) {
            synchronized (SaveTestPhotoInstance.class) {
                if (mInstance == null) {
                    mInstance = new SaveTestPhotoInstance(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 保存数据，失败返回 null
     */
    public String saveTestData(byte[] data, String fileName) {
        if (data == null) return null;
        // Returns null when the folder is missing and cannot be created.
        if (!mDir.exists() && !mDir.mkdirs()) return null;
        // fileName is used as given, and an existing file with that name is overwritten.
        File file = new File(mDir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            // Flushed before the path is returned, so the data is written out before the caller
            // uses the file.
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
