// Stand-in for the Grant permission library (com.anthonycr.grant, not served by any registry): only the members this app calls.
package com.anthonycr.grant;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Callback for one permission request: onGranted once every permission is granted, onDenied at the first refusal. */
public abstract class PermissionsResultAction {

    private final Set<String> mPermissions = new HashSet<>(1);
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    /** Answers true once this action has been resolved (granted or denied) by the result for {@code permission}. */
    protected final synchronized boolean onResult(final String permission, int result) {
        if (result == PackageManager.PERMISSION_GRANTED) {
            mPermissions.remove(permission);
            if (mPermissions.isEmpty()) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onGranted();
                    }
                });
                return true;
            }
            return false;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onDenied(permission);
            }
        });
        return true;
    }

    protected final synchronized void registerPermissions(String[] perms) {
        Collections.addAll(mPermissions, perms);
    }
}
