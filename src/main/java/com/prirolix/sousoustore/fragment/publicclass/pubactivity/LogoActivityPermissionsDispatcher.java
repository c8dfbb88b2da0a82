/*
 * Checks three runtime permissions for LogoActivity and sends the outcome back to it.
 * showPermissionsWithCheck calls showPermissions at once if all of them are held, and otherwise
 * asks the system for them; the activity must then forward its permission result here.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LogoActivityPermissionsDispatcher {
    private static final int REQUEST_SHOWPERMISSIONS = 0;
    private static final String[] PERMISSION_SHOWPERMISSIONS = {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION"};

    private LogoActivityPermissionsDispatcher() {
    }

    static void showPermissionsWithCheck(LogoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWPERMISSIONS)) {
            target.showPermissions();
        } else {
            // Request code 0 is the one handled by case 0 in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWPERMISSIONS, 0);
        }
    }

    static void onRequestPermissionsResult(LogoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // Below target SDK 23, any permission still missing leads to DeniedMethod.
                // Otherwise, if all are granted, showPermissions runs; a refusal with no rationale
                // to show runs AskMethod; and any other refusal runs DeniedMethod.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWPERMISSIONS)) {
                    target.DeniedMethod();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showPermissions();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPERMISSIONS)) {
                    target.AskMethod();
                } else {
                    target.DeniedMethod();
                }
                return;
            default:
                return;
        }
    }
}
