/*
 * Checks whether a package is installed and opens a map app from a URL. Each intent is pinned to a
 * fixed package, so only that app can resolve it.
 */
package com.norraren.baseutils.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 跳转第三方地图/应用
 */
public class IntentMapUtils {

    /**
     * 是否安装了指定包名的应用
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开百度地图（baidumap:// 链接）
     */
    public static void startBaiDuMap(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Because the package is fixed, startActivity throws if that app is absent; callers can
        // check isAppInstalled first.
        intent.setPackage("com.baidu.BaiduMap");
        // NEW_TASK lets a context that is not an Activity start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开高德地图（androidamap:// 链接）
     */
    public static void startGaoDeMap(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage("com.autonavi.minimap");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
