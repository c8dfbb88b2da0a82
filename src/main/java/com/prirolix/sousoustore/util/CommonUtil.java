/*
 * Two independent static helpers: one makes an activity's status bar transparent with content laid
 * out beneath it and optionally dark icons, the other reports whether the active network is
 * connected.
 */
package com.prirolix.sousoustore.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏、网络状态工具
 */
public class CommonUtil {

    /**
     * 设置状态栏为透明沉浸式，dark 为 true 时状态栏文字/图标为深色
     */
    public static void setStatusBarMode(Activity activity, boolean dark) {
        // Below API 21 the window is left untouched, since setStatusBarColor does not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag must be cleared and the bar-background flag added, or the
            // transparent color set below is not drawn.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            int vis = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // The light-status-bar flag needs API 23, so on API 21 and 22 dark is ignored and the
            // icons stay light.
            if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // This replaces the whole visibility mask, so any system UI flags set earlier on the
            // decor view are dropped.
            window.getDecorView().setSystemUiVisibility(vis);
        }
    }

    /**
     * 是否有可用网络
     */
    public static boolean checkNetState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
