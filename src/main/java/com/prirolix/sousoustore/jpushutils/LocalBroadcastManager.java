/*
 * A process-wide singleton that forwards register, unregister and send calls to the support
 * library's LocalBroadcastManager, so pushed messages reach pages in the same process without a
 * system-wide broadcast.
 */
package com.prirolix.sousoustore.jpushutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 进程内广播（推送消息转发给页面），由支持库的 LocalBroadcastManager 完成实际分发
 */
public class LocalBroadcastManager {
    /**
     * Guards lazy creation so that two threads calling getInstance at the same time cannot build
     * two instances.
     */
    private static final Object mLock = new Object();
    private static LocalBroadcastManager mInstance;
    private final android.support.v4.content.LocalBroadcastManager mDelegate;

    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (mLock) {
            if (mInstance == null) {
                // The application context is held because the singleton outlives any Activity
                // passed in. The passed context is used only when no application context exists.
                mInstance = new LocalBroadcastManager(context.getApplicationContext() != null
                        ? context.getApplicationContext() : context);
            }
            return mInstance;
        }
    }

    private LocalBroadcastManager(Context context) {
        mDelegate = android.support.v4.content.LocalBroadcastManager.getInstance(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        mDelegate.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        mDelegate.unregisterReceiver(receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        // Returns true only if at least one registered receiver matched the intent.
        return mDelegate.sendBroadcast(intent);
    }

}
