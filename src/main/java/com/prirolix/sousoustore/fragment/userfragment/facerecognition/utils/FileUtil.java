/*
 * Reports whether external storage is mounted and returns its root path, falling back to the
 * internal data directory path when it is not mounted.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils;

import android.os.Environment;

/**
 * SD 卡状态与根目录
 */
public class FileUtil {

    private FileUtil() {
    }

    public static boolean isSdCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getSDCardRootPath() {
        if (isSdCardExist()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return Environment.getDataDirectory().getAbsolutePath();
    }
}
