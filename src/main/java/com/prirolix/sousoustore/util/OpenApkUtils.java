/*
 * Launches another installed app through its launcher intent, or shows a short toast when the
 * package has no launch intent.
 */
package com.prirolix.sousoustore.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * 按包名打开其它应用
 */
public class OpenApkUtils {

    public void openApp(String packageName, Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            Toast.makeText(context, "未安装该应用", Toast.LENGTH_SHORT).show();
            return;
        }
        // NEW_TASK lets the start succeed when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
