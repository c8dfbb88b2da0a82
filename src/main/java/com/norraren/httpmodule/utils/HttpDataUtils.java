/*
 * Reads the versionCode of the app's own package from PackageManager; a failed lookup logs the
 * stack trace before the fallback return.
 */
package com.norraren.httpmodule.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class HttpDataUtils {

    /**
     * 当前应用的版本号（versionCode），取不到时为0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
