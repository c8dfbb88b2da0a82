/*
 * Tells callers whether any permission in a given set still needs to be requested at runtime.
 */
package com.prirolix.sousoustore.kjb.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限检查
 */
public class CheckPermission {
    private final Context context;

    public CheckPermission(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * @return 只要有一个权限未授予就返回 true（需要申请）
     */
    public boolean permissionSet(String... permissions) {
        // Stops at the first denied permission. With no arguments the loop never runs and false is
        // returned.
        for (String permission : permissions) {
            if (isLackPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean isLackPermission(String permission) {
        // checkSelfPermission returns only granted or PERMISSION_DENIED, so this equals "not
        // granted".
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }
}
