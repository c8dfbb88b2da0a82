/*
 * Appends log lines to one file per day under the app's files/log folder. init must run before
 * anything is written. writeLog is synchronized so concurrent lines don't interleave, and it opens
 * and closes the file on every call.
 */
package com.prirolix.sousoustore.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志文件写入：init 之后，SxbLog 的每条日志追加到 files/log/sxb_yyyyMMdd.log
 */
public class SxbLogImpl {
    private static File logDir;

    public static void init(Context context) {
        File dir = new File(context.getFilesDir(), "log");
        if (dir.exists() || dir.mkdirs()) {
            // If the folder can't be created, logDir stays null and every write is dropped.
            logDir = dir;
        }
    }

    static synchronized void writeLog(String level, String tag, String msg) {
        if (logDir == null) {
            return;
        }
        Date now = new Date();
        // The file name and the line time share one Date, so each line lands in the file of its
        // own day; a line reads like "09:05:03.120 D/Main: started".
        File file = new File(logDir, "sxb_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".log");
        FileWriter writer = null;
        try {
            writer = new FileWriter(file, true);
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
