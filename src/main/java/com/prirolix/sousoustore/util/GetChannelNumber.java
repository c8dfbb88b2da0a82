/*
 * Reads the UMENG_CHANNEL meta-data value from this app's manifest and returns it as text, or null
 * when there is no context, no meta-data bundle or no such key.
 */
package com.prirolix.sousoustore.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取渠道号（清单中 UMENG_CHANNEL 的 meta-data）
 */
public class GetChannelNumber {

    public static String getChannelName(Context context) {
        if (context == null) {
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    Bundle metaData = applicationInfo.metaData;
                    if (metaData != null) {
                        Object value = metaData.get("UMENG_CHANNEL");
                        // String.valueOf covers values the manifest parser stores as non-strings;
                        // a numeric value such as 1001 arrives as an Integer and is returned as
                        // "1001".
                        channelName = value == null ? null : String.valueOf(value);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure is printed and null is returned.
            e.printStackTrace();
        }
        return channelName;
    }
}
