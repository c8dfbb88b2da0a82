/*
 * Turns a file path into a Uri: on Android 7.0 and later through FileProvider with authority
 * package name plus ".provider", which must match a declared provider; older versions get a plain
 * file Uri.
 */
package com.prirolix.sousoustore.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 本地路径转 Uri（7.0 以上通过 FileProvider）
 */
public class UriTool {

    public static Uri PathToUri(Context context, String path) {
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        }
        return Uri.fromFile(file);
    }
}
