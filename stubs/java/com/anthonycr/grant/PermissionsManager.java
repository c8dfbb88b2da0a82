// Stand-in for the Grant permission library (com.anthonycr.grant, not served by any registry): only the members this app calls.
package com.anthonycr.grant;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Checks permissions with ContextCompat and requests the missing ones. Pending actions are resolved
 * when the caller forwards the system result through {@link #notifyPermissionsChange}.
 */
public class PermissionsManager {

    private static final int REQUEST_CODE = 1;
    private static PermissionsManager mInstance;

    /**
     * Actions are held by strong references in this stub, so one stays in this list until a result
     * resolves it; Grant keeps pending actions as weak references.
     */
    private final List<PermissionsResultAction> mPendingActions = new ArrayList<>(1);

    public static synchronized PermissionsManager getInstance() {
        if (mInstance == null) {
            mInstance = new PermissionsManager();
        }
        return mInstance;
    }

    public synchronized boolean hasPermission(Context context, String permission) {
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public synchronized boolean hasAllPermissions(Context context, String[] permissions) {
        if (context == null) {
            return false;
        }
        boolean hasAllPermissions = true;
        for (String perm : permissions) {
            hasAllPermissions &= hasPermission(context, perm);
        }
        return hasAllPermissions;
    }

    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                                    PermissionsResultAction action) {
        if (activity == null) {
            return;
        }
        List<String> permList = resolve(activity, permissions, action);
        if (permList == null) {
            return;
        }
        ActivityCompat.requestPermissions(activity, permList.toArray(new String[0]), REQUEST_CODE);
    }

    public synchronized void requestPermissionsIfNecessaryForResult(Fragment fragment, String[] permissions,
                                                                    PermissionsResultAction action) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        List<String> permList = resolve(activity, permissions, action);
        if (permList == null) {
            return;
        }
        fragment.requestPermissions(permList.toArray(new String[0]), REQUEST_CODE);
    }

    /** Reports the already-granted permissions to the action; answers the ones still to request, or null if none. */
    private List<String> resolve(Activity activity, String[] permissions, PermissionsResultAction action) {
        if (action != null) {
            action.registerPermissions(permissions);
        }
        List<String> permList = new ArrayList<>(permissions.length);
        // This stub does not check the app's manifest, so a permission the app never declares is
        // checked and requested like any other; Grant reports such a permission to the action as
        // not found instead.
        for (String perm : permissions) {
            if (hasPermission(activity, perm)) {
                if (action != null) {
                    action.onResult(perm, PackageManager.PERMISSION_GRANTED);
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (action != null) {
                    action.onResult(perm, PackageManager.PERMISSION_DENIED);
                }
            } else {
                permList.add(perm);
            }
        }
        if (permList.isEmpty()) {
            return null;
        }
        if (action != null && !mPendingActions.contains(action)) {
            mPendingActions.add(action);
        }
        return permList;
    }

    /** Forwards a system permission result (from onRequestPermissionsResult) to the pending actions. */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        int size = permissions.length;
        if (results.length < size) {
            size = results.length;
        }
        Iterator<PermissionsResultAction> iterator = mPendingActions.iterator();
        while (iterator.hasNext()) {
            PermissionsResultAction action = iterator.next();
            for (int n = 0; n < size; n++) {
                if (action.onResult(permissions[n], results[n])) {
                    iterator.remove();
                    break;
                }
            }
        }
    }
}
