/*
 * Works out the screenshot folder under the public DCIM directory, creates it and any missing
 * parents on first use, and returns its absolute path ending in a separator so a file name can be
 * appended directly.
 */
package com.prirolix.sousoustore.kjb_second.thread;

import android.os.Environment;

import java.io.File;

/**
 * 看家宝截图保存目录
 */
public class Util {

    /** 截图目录（不存在时创建），以 / 结尾 */
    public static String getScreenShotPath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "kjb_screenshot");
        if (!dir.exists()) {
            // Whether mkdirs succeeds isn't checked, so the returned path can name a folder that
            // still doesn't exist.
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
