/*
 * Logging facade where each level writes to logcat and then passes the message, with a one-letter
 * level, to SxbLogImpl.writeLog, which drops it until SxbLogImpl.init has set a log folder.
 */
package com.prirolix.sousoustore.util;

import android.util.Log;

/**
 * 日志：输出到 logcat，并在 SxbLogImpl 初始化后写入日志文件
 */
public class SxbLog {

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
        SxbLogImpl.writeLog("V", tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
        SxbLogImpl.writeLog("D", tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
        SxbLogImpl.writeLog("I", tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
        SxbLogImpl.writeLog("W", tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
        SxbLogImpl.writeLog("E", tag, msg);
    }
}
